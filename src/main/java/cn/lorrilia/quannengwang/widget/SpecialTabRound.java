package cn.lorrilia.quannengwang.widget;

import android.content.Context;

import cn.lorrilia.quannengwang.R;

/**
 * The raised round tab for the middle of the bottom bar: a large icon over its title. It checks
 * and colours like SpecialTab.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context, R.layout.special_tab_round);
    }
}
