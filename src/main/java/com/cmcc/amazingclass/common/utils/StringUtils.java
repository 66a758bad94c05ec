/*
 * Joins lists of students, strings, integers or interface-supplied values into comma- or
 * space-separated text, and splits a URL-like string into a map holding its path and query
 * parameters. Each join method returns "" when Helper reports the list empty and writes a
 * separator only between appended values. getListRemoveNull changes the list it is given.
 */
package com.cmcc.amazingclass.common.utils;

import android.text.TextUtils;

import com.cmcc.amazingclass.common.bean.StudentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringUtils {

    /**
     * Map key under which getMapByString stores the text before "?"; a query parameter with this
     * same name is put later and replaces it.
     */
    public static final String BASE_URL_PATH="baseUrlPath";

    /**
     * Implemented by items passed to appendBlank, which appends each item's returned value.
     */
    public interface IStringAppendBlank{
        Object getAppendBlank();
    }

    /**
     * Implemented by items passed to appendComma, which skips items whose returned value Helper
     * reports empty.
     */
    public interface IStringAppendComma{
        Object getAppendComma();
    }

    /**
     * Joins student names with "," and no spaces, for example ["Li", "Wang"] gives "Li,Wang".
     */
    public static String getStudentNames(List<StudentBean> list) {
        if (Helper.isEmpty(list)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (StudentBean s : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s.getStuName());
        }
        return sb.toString();
    }

    public static <T extends IStringAppendComma> String appendComma(List<T> list){
        if (Helper.isEmpty(list)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (T s : list) {
            // Empty values are skipped before the separator check, so values "a", "", "b" give
            // "a,b" rather than "a,,b".
            if(Helper.isEmpty(s.getAppendComma())){
                continue;
            }

            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s.getAppendComma());
        }
        return sb.toString();
    }


    /**
     * Unlike appendComma, no item is skipped here, so every returned value is appended after a
     * single space.
     */
    public static <T extends IStringAppendBlank> String appendBlank(List<T> list){
        if (Helper.isEmpty(list)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (T s : list) {

            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(s.getAppendBlank());
        }
        return sb.toString();
    }

    public static String getStringList(List<String> list) {
        if (Helper.isEmpty(list)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (String s : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * The separator depends on the index, not on the buffer length, so [3, 5, 8] gives "3,5,8".
     */
    public static String getIdsBuyInteger(List<Integer> list) {
        if (Helper.isEmpty(list)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, len = list.size(); i < len; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Removes null or "" entries from the given list itself and returns that same list; an empty
     * input gets a new empty list instead.
     */
    public static List<String> getListRemoveNull(List<String> list) {
        if (Helper.isNotEmpty(list)) {
            // Matches are collected first and removed afterwards, because removing inside the
            // for-each loop would throw ConcurrentModificationException.
            List<String> tempList = new ArrayList<>();
            for (String item : list) {
                if (TextUtils.isEmpty(item)) {
                    tempList.add(item);
                }
            }
            list.removeAll(tempList);
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 将字符串转成map，路径与参数以?为分割符，参数以&为分割符且key和value以=分割(注意：查询出来的参数首部不带？最好)
     */
    public static Map<String,String> getMapByString(String urlString){
        // Always returns a map, empty when the input is null or "".
        Map<String,String> map = new HashMap<>();

        if(TextUtils.isEmpty(urlString)){
            return map;
        }
        String array =urlString;
        // The "?" is escaped because split takes a regex; "page/home?id=5&name=x" gives base
        // "page/home" with id=5 and name=x.
        String[] splitArray = urlString.split("\\?");

        if (Helper.isNotEmpty(splitArray)){
            if (splitArray.length > 0){
                map.put(BASE_URL_PATH,splitArray[0]);
            }

            // Parameters are read only when there is exactly one "?": "a?b?c" gives three parts
            // and "a?" gives just ["a"], so both return only the base path.
            if (splitArray.length == 2){
                array = splitArray[1];
            }else {
                return map;
            }
        }else {
            return map;
        }

        if (TextUtils.isEmpty(array)){
            return map;
        }
        String[] params = array.split("&");
        if (Helper.isNotEmpty(params)){
            for (String string:params)
            {
                // A pair like "k=" splits to ["k"] and is dropped, while "k=v=w" keeps only "v" as
                // the value.
                String[] keyValue = string.split("=");
                if (Helper.isNotEmpty(keyValue) && keyValue.length > 1){
                    map.put(keyValue[0],keyValue[1]);
                }
            }
        }
        return map;
    }
}
