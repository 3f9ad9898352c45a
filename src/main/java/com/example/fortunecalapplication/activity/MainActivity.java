/*
 * Builds a list of six Constellation rows and shows them through ConstellationAdapter in a
 * RecyclerView. Each row pairs two zodiac signs, each with a display name, a "#RRGGBB" color
 * string and a drawable. The about view opens AboutActivity.
 */
package com.example.fortunecalapplication.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fortunecalapplication.R;
import com.example.fortunecalapplication.adapter.ConstellationAdapter;
import com.example.fortunecalapplication.bean.Constellation;
import com.example.fortunecalapplication.manager.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private ConstellationAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    List<Constellation> conses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // initList must run before the adapter is made, since the adapter is given the conses
        // list.
        initList();
        // LinearLayoutManager with only a context lays items out in a vertical list.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConstellationAdapter(this, conses);
        recycler.setAdapter(adapter);
    }

    private void initList() {
        // Twelve signs fill six entries. Each call lists the first sign's name, color and
        // drawable, then the second sign's.
        conses = new ArrayList<>();
        conses.add(new Constellation("白羊座", "#FF4500", R.drawable.aries,
                "金牛座", "#00ddff", R.drawable.taurus));
        conses.add(new Constellation("双子座", "#ff8800", R.drawable.gemini,
                "巨蟹座", "#ffffff", R.drawable.cancer));
        conses.add(new Constellation("狮子座", "#FFFF00", R.drawable.leo,
                "处女座", "#99cc00", R.drawable.virgo));
        conses.add(new Constellation("天秤座", "#F00078", R.drawable.libra,
                "天蝎座", "#aa66cc", R.drawable.scorpio));
        conses.add(new Constellation("射手座", "#A6FFA6", R.drawable.sagittarius,
                "摩羯座", "#0072E3", R.drawable.capricorn));
        conses.add(new Constellation("水瓶座", "#97CBFF", R.drawable.aquarius,
                "双鱼座", "#fbc315", R.drawable.pisces));
    }

    @OnClick(R.id.about)
    public void onViewClicked() {
        startActivity(new Intent(this, AboutActivity.class));
    }
}
