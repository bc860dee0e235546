package com.rendatro.scdjc_java.bean;

/**
 * Data holder for one version record: URL, version number, int forceUpdate, info and time.
 */
public class VersionData {
    public int id;
    public String url;
    public String versionsNum;//版本号
    public int forceUpdate;//更新类型
    public String infor;//信息
    public String outTime;//时间
}
