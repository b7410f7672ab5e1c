/*
 * Holds a node of a three-level picker tree: a named entry with SubBean children, each of which
 * has its own name and a list of plain strings as leaves.
 */
package com.prinelio.store.my.dizhi;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonTwoBean implements IPickerViewData {

    private String name;
    private List<SubBean> sub;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public void setSub(List<SubBean> sub) {
        this.sub = sub;
    }

    public static class SubBean {

        private String name;
        private List<String> sub;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getSub() {
            return sub;
        }

        public void setSub(List<String> sub) {
            this.sub = sub;
        }
    }
}
