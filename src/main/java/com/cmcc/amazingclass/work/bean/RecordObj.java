/*
 * Holds the day records attached to DakaDetailBean and TeacherDakaListItem: totalDay, remainingDay
 * and a list of dated Records entries.
 */
package com.cmcc.amazingclass.work.bean;

import java.util.List;

public class RecordObj {
    /**
     * totalDay : 3
     * remainingDay : 3
     * records : [{"date":1529568000000,"status":0,"number":0,"punchTotal":0,"punchNum":0},{"date":1529654400000,"status":0,"number":0,"punchTotal":0,"punchNum":0},{"date":1529740800000,"status":0,"number":0,"punchTotal":0,"punchNum":0}]
     */


    public int totalDay;
    public int remainingDay;
    public List<Records> records;

    /**
     * A static nested class, so it can be created without an enclosing RecordObj. date is a long
     * because the sample values, such as 1529568000000, exceed the int range.
     */
    public static class Records {
        /**
         * date : 1529568000000
         * status : 0
         * number : 0
         * punchTotal : 0
         * punchNum : 0
         */

        public long date;
        public int status;
        public int number;
        public int punchTotal;
        public int punchNum;


    }
}
