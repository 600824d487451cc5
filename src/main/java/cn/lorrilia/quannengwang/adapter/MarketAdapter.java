package cn.lorrilia.quannengwang.adapter;

/**
 * 市场适配器: HomeFragment declares a field of this type and never assigns it.
 */
public class MarketAdapter {
}
