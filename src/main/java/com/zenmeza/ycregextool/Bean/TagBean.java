package com.zenmeza.ycregextool.Bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class TagBean {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String name;
    private String regex;
    private int sort;
    private String time;

    @Generated
    public TagBean(Long id, String name, String regex, int sort, String time) {
        this.id = id;
        this.name = name;
        this.regex = regex;
        this.sort = sort;
        this.time = time;
    }

    @Generated
    public TagBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegex() {
        return this.regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
