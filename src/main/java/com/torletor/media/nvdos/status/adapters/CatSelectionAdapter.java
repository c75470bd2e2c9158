/*
 * Shows categories as toggleable rows, where each row's background, tick and text colour follow
 * the bean's selected flag. A tap flips that flag in the adapter's list, rebinds only that row,
 * and then reports the category id to the listener. The listener therefore sees the state after
 * the toggle. updateResults swaps in a new list and rebinds every row.
 */
package com.torletor.media.nvdos.status.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.bean.CategoryBean;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.util.ArrayList;

public class CatSelectionAdapter extends RecyclerView.Adapter<CatSelectionAdapter.ViewHolderView> {

    ArrayList<CategoryBean> categories;
    Context context;
    OnClickListener listener;

    public CatSelectionAdapter(Context context, ArrayList<CategoryBean> categories, OnClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        return categories.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderView holder, int position) {

        CategoryBean model = categories.get(position);
        // A selected row gets the filled black background, a visible tick and white text. An
        // unselected row gets the grey border, a hidden tick and grey text.
        holder.container.setBackgroundResource(model.isIs_selected() ? R.drawable.bg_black_filled : R.drawable.bg_grey_border);
        // INVISIBLE rather than GONE keeps the tick's space reserved, so the text does not shift
        // sideways when a row is toggled.
        holder.tickIcon.setVisibility(model.isIs_selected() ? View.VISIBLE : View.INVISIBLE);
        holder.categoryText.setText(categories.get(position).getCategoryTitle());
        holder.categoryText.setTextColor(model.isIs_selected() ? context.getResources().getColor(R.color.colorWhite) : context.getResources().getColor(R.color.colorGrey69));
    }


    @Override
    public ViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_list_item, parent, false);
        return new ViewHolderView(view);
    }

    public class ViewHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView tickIcon;
        TextViewFont categoryText;
        RelativeLayout container;

        public ViewHolderView(View itemView) {
            super(itemView);
            tickIcon = itemView.findViewById(R.id.iv_tick);
            categoryText = itemView.findViewById(R.id.tv_category);
            container = itemView.findViewById(R.id.rl_container);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The bean in the list is changed in place. The list is the same object the caller
            // passed in, so the caller's list reflects the new selection too.
            categories.get(getAdapterPosition()).setIs_selected(!categories.get(getAdapterPosition()).isIs_selected());
            // Only this row is rebound, which redraws its background, tick and text colour from
            // the flipped flag.
            notifyItemChanged(getAdapterPosition());
            // Runs after the toggle, so a listener that reads the list already sees the new
            // selected state.
            listener.onItemClick(categories.get(getAdapterPosition()).getCategoryId(), context);
        }
    }

    /**
     * Replaces the whole list and rebinds every row, with no diffing.
     */
    public void updateResults(ArrayList<CategoryBean> categories) {
        this.categories = categories;
        //Triggers the list update
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onItemClick(int categoryId, Context context);

    }
}
