// Stand-in for the citypickerview library (liji.library.dev:citypickerview, not served by the
// package registries): one district of the region data, its code and name.
package com.lljjcoder.bean;

public class DistrictBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
