/*
 * Fills a grid with keypad keys, each key a map whose name entry becomes the button text. Each
 * cell is inflated once and keeps a VirtualKeyViewHolder in its tag, so a recycled cell reuses the
 * views found earlier and the text view's original background. Position 9 shows its text on a flat
 * grey fill. Position 11 hides the text and shows the delete button. Every other position shows
 * its text on the original background.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorridor.R;

import java.util.ArrayList;
import java.util.Map;

public class VirtualKeyboardAdapter extends BaseAdapter {

	/**
	 * Kept as given; each cell reads the name value of the map at its position.
	 */
	private ArrayList<Map<String,String>> items;
	private Context context;

	public VirtualKeyboardAdapter(Context context, ArrayList<Map<String, String>> keys) {
		this.context = context;
		items = keys;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final VirtualKeyViewHolder viewHolder;
		if(convertView == null) {
			convertView = View.inflate(context, R.layout.grid_item_virtual_keyboard, null);
			viewHolder = new VirtualKeyViewHolder();
			viewHolder.keyText = (TextView)convertView.findViewById(R.id.btn_keys);
			// Saved so that a cell recycled from position 9 or 11, whose background was replaced,
			// can be given its normal look back.
			viewHolder.keyBackground = viewHolder.keyText.getBackground();
			viewHolder.deleteButton = (RelativeLayout)convertView.findViewById(R.id.imgDelete);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (VirtualKeyViewHolder)convertView.getTag();
		}

		// The special keys are chosen by index only, not by the key data, so the key list must
		// keep them at 9 and 11.
		if (position == 9) {
			 viewHolder.deleteButton.setVisibility(View.INVISIBLE);
			 viewHolder.keyText.setVisibility(View.VISIBLE);
			 viewHolder.keyText.setText(items.get(position).get("name"));
			 viewHolder.keyText.setBackgroundColor(Color.parseColor("#e0e0e0"));
		}else if ( position == 11 ) {
			  // The delete key keeps its text view in the layout but invisible, with the backspace
			  // drawable as its background, while the delete button is shown in its place.
			  viewHolder.keyText.setBackgroundResource(R.drawable.keyboard_backspace);
			  viewHolder.deleteButton.setVisibility(View.VISIBLE);
			  viewHolder.keyText.setVisibility(View.INVISIBLE);
		} else {
			  // Without this reset, a cell last used for key 9 or 11 would keep the grey fill or
			  // the backspace drawable.
			  viewHolder.keyText.setBackgroundDrawable(viewHolder.keyBackground);
			  viewHolder.deleteButton.setVisibility(View.INVISIBLE);
			  viewHolder.keyText.setVisibility(View.VISIBLE);
			  viewHolder.keyText.setText(items.get(position).get("name"));
		}

		return convertView;
	}

	public final class VirtualKeyViewHolder {
		public TextView keyText;
		public RelativeLayout deleteButton;
		public Drawable keyBackground;
	}
}
