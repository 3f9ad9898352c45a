/*
 * Feeds a RecyclerView from a list of Constellation rows, each inflated from item_constellation
 * with a left and a right sign view. onBindViewHolder passes each half to bindSign, which sets the
 * icon and name and attaches a click listener that starts FortuneActivity. The one context both
 * inflates rows and starts the activity.
 */
package com.example.fortunecalapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fortunecalapplication.R;
import com.example.fortunecalapplication.activity.FortuneActivity;
import com.example.fortunecalapplication.bean.Constellation;

import java.util.List;

/**
 * A row per Constellation, its two signs side by side. Tapping a sign opens its fortune.
 */
public class ConstellationAdapter extends RecyclerView.Adapter<ConstellationAdapter.ViewHolder> {
    private Context context;
    /**
     * Read by position on every bind and sized by getItemCount; the list is held, not copied, so
     * changes to it show only once the adapter is notified.
     */
    private List<Constellation> conses;

    public ConstellationAdapter(Context context, List<Constellation> conses) {
        this.context = context;
        this.conses = conses;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params apply.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_constellation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Constellation constellation = conses.get(position);
        bindSign(holder.left, constellation.getName(), constellation.getColor(),
                constellation.getIcon());
        bindSign(holder.right, constellation.getName2(), constellation.getColor2(),
                constellation.getIcon2());
    }

    /**
     * Called twice per row; the lambda captures this name and color, so a recycled holder gets a
     * fresh listener on each rebind.
     */
    private void bindSign(View sign, String name, String color, int icon) {
        ((ImageView) sign.findViewById(R.id.icon)).setImageResource(icon);
        ((TextView) sign.findViewById(R.id.name)).setText(name);
        // FortuneActivity reads both extras: the name for the request, the color for its arc.
        sign.setOnClickListener(v -> {
            Intent intent = new Intent(context, FortuneActivity.class);
            intent.putExtra("consName", name);
            intent.putExtra("color", color);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return conses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View left;
        View right;

        ViewHolder(View itemView) {
            super(itemView);
            left = itemView.findViewById(R.id.left);
            right = itemView.findViewById(R.id.right);
        }
    }
}
