/* Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.entity), written from this app's calls:
 * a row of a sectioned list, either a header (with its title) or a content row (with its item). */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> implements java.io.Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
