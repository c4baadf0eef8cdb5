/*
 * Feeds a list view with suggestion words. Each word is drawn by a SuggestTextView, which is given
 * the word, the current keyword and a grey colour. setWords replaces the held words, and
 * setKeyword sets the keyword read at the next binding, so the keyword should be set before the
 * list is refreshed.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorridor.R;
import com.lorridor.ui.widget.SuggestTextView;

import java.util.ArrayList;
import java.util.List;

public class NetWordsAdapter extends BaseAdapter {

    private List<String> words = new ArrayList<>();
    private Context context;

    private String keyword;

    public NetWordsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null or empty input keeps the previous words.
     */
    public void setWords(List<String> words) {
        if(null != words && words.size() > 0) {
            this.words.clear();
            this.words.addAll(words);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused only if it holds the tv view; otherwise a new row is inflated.
        if (null != convertView) {
            if (null == convertView.findViewById(R.id.tv)) {
                convertView = LayoutInflater.from(context).inflate(R.layout.search_net_words_item, parent, false);
            }
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_net_words_item, parent, false);
        }

        SuggestTextView tv = (SuggestTextView)convertView.findViewById(R.id.tv);

        if (position < words.size()) {
            String word = words.get(position);
            // The keyword is null if setKeyword was never called; it is passed on unchanged,
            // together with a fixed grey colour.
            tv.setSpecifiedTextsColor(word, keyword, Color.parseColor("#9a9a9a"));
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
