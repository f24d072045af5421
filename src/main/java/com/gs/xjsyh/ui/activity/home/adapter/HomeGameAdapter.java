package com.gs.xjsyh.ui.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.nbean.HomeGameBean;

import java.util.List;

/**
 * 首页会员游戏列表: one row per game with its picture, name and popularity. Clicks are handled
 * by the list's item listener in HomeFragment.
 */
public class HomeGameAdapter extends BaseAdapter {

    private Context context;
    private List<HomeGameBean> list;
    private LayoutInflater mInflater;

    public HomeGameAdapter(Context context, List<HomeGameBean> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_home_game, parent, false);
            vh = new ViewHolder(convertView);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.setData(list.get(position));
        return convertView;
    }

    class ViewHolder {
        ImageView item_home_game_iv_icon;
        TextView item_home_game_tv_name;
        TextView item_home_game_tv_popularity;

        ViewHolder(View itemView) {
            item_home_game_iv_icon = (ImageView) itemView.findViewById(R.id.item_home_game_iv_icon);
            item_home_game_tv_name = (TextView) itemView.findViewById(R.id.item_home_game_tv_name);
            item_home_game_tv_popularity = (TextView) itemView.findViewById(R.id.item_home_game_tv_popularity);
            itemView.setTag(this);
        }

        void setData(HomeGameBean game) {
            // The games carry a local picture; 0 means none and leaves the icon empty.
            if (game.getGameMipMap() != 0) {
                item_home_game_iv_icon.setImageResource(game.getGameMipMap());
            } else {
                item_home_game_iv_icon.setImageDrawable(null);
            }
            item_home_game_tv_name.setText(game.getGameName());
            item_home_game_tv_popularity.setText("热度 " + game.getGamePopularity());
        }
    }
}
