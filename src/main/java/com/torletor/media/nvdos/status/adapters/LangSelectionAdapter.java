/*
 * Lists languages and shows a tick on each selected one. Tapping a row flips that language's
 * selected flag in the shared list, redraws the row and reports the language id to the click
 * listener. More than one language can be ticked at a time, and callers read the choices from the
 * flags in the list.
 */
package com.torletor.media.nvdos.status.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.bean.LanguageBean;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.util.ArrayList;

public class LangSelectionAdapter extends RecyclerView.Adapter<LangSelectionAdapter.ViewHolderView> {
    Context context;
    ArrayList<LanguageBean> languages;

    OnClickListener clickListener;

    public LangSelectionAdapter(Context context, ArrayList<LanguageBean> languages, OnClickListener clickListener) {
        this.context = context;
        this.languages = languages;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }


    @Override
    public void onBindViewHolder(ViewHolderView holder, int position) {
        LanguageBean language = languages.get(position);

        // INVISIBLE rather than GONE keeps the tick's space, so the text stays in the same place
        // whether or not the row is selected.
        holder.tickImage.setVisibility(language.isIs_selected() ? View.VISIBLE : View.INVISIBLE);

        holder.languageText.setText(languages.get(position).getLang_text());
    }

    @Override
    public ViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_list_item, parent, false);

        return new ViewHolderView(view);
    }

    /**
     * Keeps the given list reference rather than copying it, then redraws every row, so later
     * changes to newLangs show on the next bind.
     */
    public void updateResults(ArrayList<LanguageBean> newLangs){
        languages = newLangs;
        notifyDataSetChanged();
    }

    public class ViewHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextViewFont languageText;
        ImageView tickImage;

        public ViewHolderView(View itemView) {
            super(itemView);

            tickImage = itemView.findViewById(R.id.iv_tick);
            languageText = itemView.findViewById(R.id.tv_language);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The flag is flipped before the callback, so a listener that looks up this language
            // id already sees the new selected state.
            languages.get(getAdapterPosition()).setIs_selected(!languages.get(getAdapterPosition()).isIs_selected());
            notifyItemChanged(getAdapterPosition());

            // Reports the language id, not the adapter position.
            clickListener.onItemClick(languages.get(getAdapterPosition()).getLang_id());
        }
    }

    public interface OnClickListener{
        void onItemClick(int langId);
    }
}
