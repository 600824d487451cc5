package cn.lorrilia.quannengwang.model;

/**
 * 粉丝通详情实体
 * FansDetailActivity only declares a field of this type and reads no member of it, so it has none.
 */
public class FansDeatailBean {
}
