// Stand-in for SectionEntity of the BaseRecyclerViewAdapterHelper 2.x library (not served here): an
// entry of a BaseSectionQuickAdapter, either a header with its title or a row holding t.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
