package com.gs.xjsyh.ui.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.nbean.HomeGameBean;
import com.gs.xjsyh.ui.adapter.ListRowAdapter;

import java.util.List;

/**
 * 首页会员游戏列表: one row per game with its picture, name and popularity. Clicks are handled
 * by the list's item listener in HomeFragment.
 */
public class HomeGameAdapter extends ListRowAdapter<HomeGameBean> {

    public HomeGameAdapter(Context context, List<HomeGameBean> list) {
        // Every row uses item_home_game; a recycled row is bound again for its new position.
        super(context, list, R.layout.item_home_game);
    }

    @Override
    protected void bind(View row, HomeGameBean game) {
        ImageView icon = (ImageView) row.findViewById(R.id.item_home_game_iv_icon);
        // The games carry a local picture; 0 means none and leaves the icon empty.
        if (game.getGameMipMap() != 0) {
            icon.setImageResource(game.getGameMipMap());
        } else {
            // Clearing is needed because a recycled row may still show the previous game's
            // picture.
            icon.setImageDrawable(null);
        }
        setText(row, R.id.item_home_game_tv_name, game.getGameName());
        setText(row, R.id.item_home_game_tv_popularity, "热度 " + game.getGamePopularity());
    }
}
