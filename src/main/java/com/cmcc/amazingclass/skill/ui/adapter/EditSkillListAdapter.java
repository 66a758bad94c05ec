/*
 * Shows an editable list of SkillBean rows in which only type-1 rows can be dragged, using an
 * ItemTouchHelper that the caller attaches to the RecyclerView. enableDragItem stores the helper
 * and builds either a long-click listener or a touch listener. onBindViewHolder then puts the
 * chosen listener on each type-1 row's toggle view or whole row, and stores the holder in that
 * view's tag so the listener can pass it to startDrag. When called with the moving holders, the
 * onItemDrag* and onItemSwipe* methods reorder or remove entries in mData, notify the RecyclerView
 * and pass data indices to the optional listeners.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SkillBean;

import java.util.Collections;

/**
 支持功能：
 可拖动：通过设置 {@link #mToggleViewId} 为 0， 'mDragOnLongPress'为 true
 长按拖动视图；通过设置 {@link #mToggleViewId} 为某个id，'mDragOnLongPress'为 true
 长按宿主视图，拖动指定视图拖动视图；通过设置 {@link #mToggleViewId} 为某个id，'mDragOnLongPress'为 false
 拖动指定视图拖动视图
 */
public class EditSkillListAdapter
  extends BaseQuickAdapter<SkillBean, BaseViewHolder>
{

  private static final String ERROR_NOT_SAME_ITEMTOUCHHELPER = "Item drag and item swipe should pass the same ItemTouchHelper";

  //不设置拖动toggle view
  private static final int NO_TOGGLE_VIEW = 0;

  //拖动toggle viewId
  protected int mToggleViewId = NO_TOGGLE_VIEW;
  //关联recyclerView的ItemTouchHelper
  protected ItemTouchHelper mItemTouchHelper;
  //拖动事件监听
  protected OnItemDragListener mOnItemDragListener;
  //侧滑删除事件监听
  protected OnItemSwipeListener mOnItemSwipeListener;
  //不为NO_TOGGLE_VIEW的时候生效，监听此toggle view的touch 来控制拖动
  protected View.OnTouchListener mOnToggleViewTouchListener;
  //不为NO_TOGGLE_VIEW的时候生效，监听此toggle view的long touch 来控制拖动
  protected View.OnLongClickListener mOnToggleViewLongClickListener;
  //是否可以拖动
  protected boolean itemDragEnabled = false;
  //是否可以滑动删除
  protected boolean itemSwipeEnabled = false;
  //是否长按拖动
  protected boolean mDragOnLongPress = true;

  public EditSkillListAdapter()
  {
    // Every row, including the add and delete buttons, inflates the same item layout; convert
    // tells them apart by item type.
    super(R.layout.item_edit_skill2);
  }

  @Override
  protected void convert(BaseViewHolder helper, SkillBean item)
  {
    int itemType = item.getItemType();
    // Types 1 and 4 are skill rows and types 2 and 3 are the add and delete buttons; any other
    // type leaves the recycled views untouched.
    switch (itemType)
    {
      case 1:
      case 4:
        Glide.with(mContext).load(item.getSkillIconUrl()).into((ImageView) helper.getView(R.id.img_skill_icon));
        helper.setText(R.id.tv_skill_name, item.getSkillName());
        int skillValue = item.getSkillValue();
        helper.setText(R.id.tv_skill_score, String.valueOf(skillValue));
        // Group rows keep their icon and name but hide the score.
        helper.setVisible(R.id.tv_skill_score, !item.isGroup);
        // Zero counts with the negatives here: a value of 0 or -3 gets shape_bg_41, while 1 or
        // more gets shape_bg_40.
        if (skillValue <= 0)
        {
          helper.setBackgroundRes(R.id.tv_skill_score, R.drawable.shape_bg_41);
        } else
        {
          helper.setBackgroundRes(R.id.tv_skill_score, R.drawable.shape_bg_40);
        }
        break;
      //添加按钮
      case 2:
        // The buttons show a local drawable and a fixed label, and hide the score because they
        // carry no value.
        Glide.with(mContext).load(R.mipmap.ic_add_6).into((ImageView) helper.getView(R.id.img_skill_icon));
        helper.setText(R.id.tv_skill_name, "添加");
        helper.setVisible(R.id.tv_skill_score, false);
        break;
      //删除按钮
      case 3:
        Glide.with(mContext).load(R.mipmap.ic_delete_1).into((ImageView) helper.getView(R.id.img_skill_icon));
        helper.setText(R.id.tv_skill_name, "删除");
        helper.setVisible(R.id.tv_skill_score, false);
        break;
      default:
        break;
    }
  }


  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position)
  {
    // The base class binds the row first, and the drag triggers are then added on top.
    super.onBindViewHolder(holder, position);

    int viewType = holder.getItemViewType();
    // getItem takes a data index, so the header count is subtracted; both branches below require a
    // non-null item.
    SkillBean item = getItem(position - getHeaderLayoutCount());

    // Triggers are installed only when dragging is enabled, a helper is set, the holder is a
    // normal data row and the item type is 1, so types 2, 3 and 4 are never draggable.
    if (mItemTouchHelper != null && itemDragEnabled
      && viewType != BaseQuickAdapter.HEADER_VIEW
      && viewType != BaseQuickAdapter.LOADING_VIEW
      && viewType != BaseQuickAdapter.FOOTER_VIEW
      && viewType != BaseQuickAdapter.EMPTY_VIEW
      && item != null && item.getItemType() == 1)
    {
      //不为 NO_TOGGLE_VIEW 的时候，设置 toggleView拖动
      if (mToggleViewId != NO_TOGGLE_VIEW)
      {
        final View toggleView = holder.getView(mToggleViewId);
        if (toggleView != null)
        {
          // The listeners read the holder back from this tag and hand it to startDrag.
          toggleView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
          // After setToggleDragOnLongPress, exactly one of the two listeners is non-null, matching
          // mDragOnLongPress.
          if (mDragOnLongPress)
          {
            toggleView.setOnLongClickListener(mOnToggleViewLongClickListener);
          } else
          {
            toggleView.setOnTouchListener(mOnToggleViewTouchListener);
          }
        }
      } else
      {//为NO_TOGGLE_VIEW,还是通过longClick来处理
        // Without a toggle view, the whole row is the drag handle and uses the long-click
        // listener.
        holder.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
        holder.itemView.setOnLongClickListener(mOnToggleViewLongClickListener);
      }
    } else if (item != null && item.getItemType() != 1)
    {
      // A recycled holder may still carry drag triggers from a type-1 row.
      if (mToggleViewId != NO_TOGGLE_VIEW)
      {
        final View toggleView = holder.getView(mToggleViewId);
        if (toggleView != null)
        {
          toggleView.setOnLongClickListener(null);
          toggleView.setOnTouchListener(null);
        }
      }
      // With the tag cleared, a long-click listener left on itemView finds a null holder and
      // starts no drag.
      holder.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, null);
    }

  }

  /**
   * 设置拖动toggle view
   *
   * @param toggleViewId toggle viewId
   */
  public void setToggleViewId(int toggleViewId)
  {
    mToggleViewId = toggleViewId;
  }

  /**
   * 设置 长时间点击 处理拖动
   *
   * @param longPress true 表示longClick 拖动； false 表示touch 拖动
   */
  public void setToggleDragOnLongPress(boolean longPress)
  {
    mDragOnLongPress = longPress;
    // Each call builds new listener instances, so rows that are already bound keep the old ones
    // until they are bound again.
    if (mDragOnLongPress)
    {
      mOnToggleViewTouchListener = null;
      mOnToggleViewLongClickListener = new View.OnLongClickListener()
      {
        @Override
        public boolean onLongClick(View v)
        {
          // The holder comes from the tag set in onBindViewHolder; a cleared tag yields null, and
          // then no drag starts.
          RecyclerView.ViewHolder dragHolder = (RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support);
          if (mItemTouchHelper != null && itemDragEnabled && dragHolder != null)
          {
            mItemTouchHelper.startDrag(dragHolder);
          }
          // The long click is consumed even when no drag starts.
          return true;
        }
      };
    } else
    {
      mOnToggleViewTouchListener = new View.OnTouchListener()
      {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
          // The drag starts on the first finger-down, with no press delay; re-checking the flag
          // makes a listener that is still attached after a switch to long-press mode return
          // false.
          if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN && !mDragOnLongPress)
          {
            if (mItemTouchHelper != null && itemDragEnabled)
            {
              mItemTouchHelper.startDrag((RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support));
            }
            // Returning true consumes ACTION_DOWN even when dragging is off; every other action is
            // passed on to the view.
            return true;
          }
          return false;
        }
      };
      mOnToggleViewLongClickListener = null;
    }
  }

  /**
   * 开启拖动功能
   *
   * @param itemTouchHelper helper
   */
  public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper)
  {
    // The defaults are no toggle view and long press, so a long press anywhere on a type-1 row
    // starts the drag.
    enableDragItem(itemTouchHelper, NO_TOGGLE_VIEW, true);
  }

  /**
   * 开启拖动功能
   *
   * @param itemTouchHelper    关联到RecyclerView的 ItemTouchHelper
   * @param toggleViewId       拖动toggle view，即通过该View的touch 拖动整个视图
   * @param dragOnLongPressable true 表示longClick 拖动； false 表示touch 拖动
   */
  public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPressable)
  {
    // onBindViewHolder wires only rows bound after this call, so rows already on screen get
    // triggers only when they are rebound.
    itemDragEnabled = true;
    mItemTouchHelper = itemTouchHelper;
    setToggleViewId(toggleViewId);
    setToggleDragOnLongPress(dragOnLongPressable);
  }

  /**
   * 禁用拖动
   */
  public void disableDragItem()
  {
    itemDragEnabled = false;
    // Listeners already attached stay on their views, but they check itemDragEnabled and the
    // helper, so they stop starting drags.
    mItemTouchHelper = null;
  }

  /**
   * 是否拖动
   *
   * @return true 允许拖动，否则false
   */
  public boolean isItemDraggable()
  {
    return itemDragEnabled;
  }

  /**
   * 开启滑动删除功能
   */
  public void enableSwipeItem()
  {
    // The flag gates only the swipe listener calls; onItemSwiped removes data whether or not it is
    // set.
    itemSwipeEnabled = true;
  }

  /**
   * 禁用滑动删除功能
   */
  public void disableSwipeItem()
  {
    itemSwipeEnabled = false;
  }

  /**
   * 是否可以侧滑删除
   *
   * @return true 允许侧滑删除，否则false
   */
  public boolean isItemSwipeEnable()
  {
    return itemSwipeEnabled;
  }

  /**
   * set a listener to monitor the drag action.
   *
   * @param onItemDragListener listener
   */
  public void setOnItemDragListener(OnItemDragListener onItemDragListener)
  {
    mOnItemDragListener = onItemDragListener;
  }

  public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder)
  {
    // Converts an adapter position to a data index: with one header, adapter position 3 is mData
    // index 2. A holder with no position (NO_POSITION, -1) gives a negative index, which inRange
    // rejects.
    return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
  }

  /**
   * callback method of start drag.
   *
   * @param viewHolder ViewHolder
   */
  public void onItemDragStart(RecyclerView.ViewHolder viewHolder)
  {
    if (mOnItemDragListener != null && itemDragEnabled)
    {
      int pos = getViewHolderPosition(viewHolder);
      mOnItemDragListener.onItemDragStart(viewHolder, pos);
    }
  }

  /**
   * callback method of under draging.
   *
   * @param source source ViewHolder
   * @param target target ViewHolder
   */
  public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target)
  {
    // Both values are data indices, as used by mData and the listener.
    int from = getViewHolderPosition(source);
    int to = getViewHolderPosition(target);
    if (inRange(from) && inRange(to))
    {
      // Adjacent swaps shift every item between the two by one place instead of exchanging the two
      // ends: moving from 1 to 3 in [A,B,C,D] gives [A,C,B,D] and then [A,C,D,B].
      if (from < to)
      {
        for (int i = from; i < to; i++)
        {
          Collections.swap(mData, i, i + 1);
        }
      } else
      {
        for (int i = from; i > to; i--)
        {
          Collections.swap(mData, i, i - 1);
        }
      }
      // mData was changed with data indices, but the RecyclerView is told adapter positions, which
      // include headers.
      notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }
    // The listener hears every move, including out-of-range ones that changed nothing.
    if (mOnItemDragListener != null && itemDragEnabled)
    {
      mOnItemDragListener.onItemDragMoving(source, from, target, to);
    }

  }

  /**
   * callback method of end drag.
   *
   * @param viewHolder ViewHolder
   */
  public void onItemDragEnd(RecyclerView.ViewHolder viewHolder)
  {
    if (mOnItemDragListener != null && itemDragEnabled)
    {
      int pos = getViewHolderPosition(viewHolder);
      mOnItemDragListener.onItemDragEnd(viewHolder, pos);
    }
  }

  /**
   * set a listener to monitor the swipe action.
   *
   * @param onItemSwipeListener listener
   */
  public void setOnItemSwipeListener(OnItemSwipeListener onItemSwipeListener)
  {
    mOnItemSwipeListener = onItemSwipeListener;
  }

  /**
   * callback method of start swipe.
   *
   * @param viewHolder ViewHolder
   */
  public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder)
  {
    if (mOnItemSwipeListener != null && itemSwipeEnabled)
    {
      int pos = getViewHolderPosition(viewHolder);
      mOnItemSwipeListener.onItemSwipeStart(viewHolder, pos);
    }
  }

  /**
   * callback method of clearView swipe.
   *
   * @param viewHolder ViewHolder
   */
  public void onItemSwipeClear(RecyclerView.ViewHolder viewHolder)
  {
    if (mOnItemSwipeListener != null && itemSwipeEnabled)
    {
      int pos = getViewHolderPosition(viewHolder);
      mOnItemSwipeListener.clearView(viewHolder, pos);
    }
  }

  /**
   * callback method of  swiped.
   *
   * @param viewHolder ViewHolder
   */
  public void onItemSwiped(RecyclerView.ViewHolder viewHolder)
  {
    // pos is taken before the removal, so the listener gets the index the item had.
    int pos = getViewHolderPosition(viewHolder);
    if (inRange(pos))
    {
      mData.remove(pos);
      // The removal is reported at the adapter position, which counts headers, not at the data
      // index.
      notifyItemRemoved(viewHolder.getAdapterPosition());
    }

    if (mOnItemSwipeListener != null && itemSwipeEnabled)
    {
      mOnItemSwipeListener.onItemSwiped(viewHolder, pos);
    }
  }

  /**
   * callback method of under swipting.
   *
   * @param canvas             c
   * @param viewHolder         ViewHolder
   * @param dX                 dX
   * @param dY                 dY
   * @param isCurrentlyActive  isCurrentlyActive
   */
  public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive)
  {
    if (mOnItemSwipeListener != null && itemSwipeEnabled)
    {
      mOnItemSwipeListener.onItemSwipeMoving(canvas, viewHolder, dX, dY, isCurrentlyActive);
    }
  }

  private boolean inRange(int position)
  {
    // Valid indices run from 0 to size-1; an empty list accepts none, so moves and swipes then
    // change nothing.
    return position >= 0 && position < mData.size();
  }

}
