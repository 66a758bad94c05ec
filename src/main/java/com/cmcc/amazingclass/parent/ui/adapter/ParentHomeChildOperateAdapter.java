/*
 * A ListView-style adapter that wraps the list passed to its constructor and shows each entry as
 * an icon, a title, and either a dot or a short label. getList returns that same list and
 * getBeanByTitle searches it. Views are reused through a holder object stored as each view's tag.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.ChildOperateItemBean;

import java.util.List;

public class ParentHomeChildOperateAdapter extends BaseAdapter {
    private Context context;
    /**
     * getCount, getItem and getView all read this list directly.
     */
    private List<ChildOperateItemBean> list ;

    public ParentHomeChildOperateAdapter(Context context, List<ChildOperateItemBean> list) {
        this.context = context;
        this.list = list;
    }
    public List<ChildOperateItemBean> getList() {
        return list;
    }
    /**
     * 根据标题获取Bean
     */
    public ChildOperateItemBean getBeanByTitle(String title){
        for(ChildOperateItemBean b : list){
            if(b.title.equals(title)){
                return b;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every position reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OperateVH holder;
        // A new view is inflated only when none is offered for reuse. Its child views are looked
        // up once and kept in the holder, and later calls take them from the tag.
        if(convertView==null){
            holder = new OperateVH();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_parent_home_child_operate, null);
            holder.head = (ImageView) convertView.findViewById(R.id.child_image);
            holder.child_new_ln = (LinearLayout) convertView.findViewById(R.id.child_new_ln);
            holder.newShow = (TextView) convertView.findViewById(R.id.child_new);
            holder.childNewDot = (TextView) convertView.findViewById(R.id.child_new_dot);
            holder.title = (TextView) convertView.findViewById(R.id.child_title);
            convertView.setTag(holder);
        }else{
            holder = (OperateVH) convertView.getTag();
        }
        ChildOperateItemBean bean = list.get(position);
        Glide.with(context).load(bean.icon).into(holder.head);
        // The dot takes priority over the label. Each branch sets the visibility of both views so
        // a reused view never shows both at once.
        if(bean.isShowDot){
            holder.childNewDot.setVisibility(View.VISIBLE);
            holder.newShow.setVisibility(View.GONE);
        }else{
            // The label is visible only when its text is not empty.
            holder.newShow.setVisibility(Helper.isNotEmpty(bean.newShowTitle)?View.VISIBLE:View.GONE);
            holder.newShow.setText(bean.newShowTitle);
            holder.childNewDot.setVisibility(View.GONE);
        }
        holder.title.setText(bean.title);
        return convertView;
    }

    /**
     * Caches one row's child views so getView can skip findViewById when it reuses a view.
     */
    private class OperateVH{
        public ImageView head;
        public LinearLayout child_new_ln;
        public TextView newShow;
        public TextView childNewDot;
        public TextView title;
    }
}
