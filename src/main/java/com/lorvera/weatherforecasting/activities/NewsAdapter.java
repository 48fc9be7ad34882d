/*
 * List adapter that shows NewsItem entries. Each row shows the title, publication time and
 * description, and Picasso loads the item's image link into the row's image. Tapping a row opens
 * Activity_NewsPage with the item's url as the "url" extra. The adapter keeps the caller's list,
 * so changes to that list appear on the next getView.
 */
package com.lorvera.weatherforecasting.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvera.weatherforecasting.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {


	ArrayList<NewsItem> items;
	Context context;

	/**
	 * Static, and replaced by every constructor call, so all adapters share the inflater taken
	 * from the latest context.
	 */
	private static LayoutInflater inflater = null;

	public NewsAdapter(News_Activity context,
			ArrayList<NewsItem> itemsData) {
		this.context = context;
		this.items = itemsData;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the NewsItem; callers that need the item must index
		// into items.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so the holder only
		// groups this row's view lookups.
		ViewHolder holder = new ViewHolder();
		View rowView = inflater.inflate(R.layout.list_item_news, null);

		holder.image = rowView.findViewById(R.id.img_news);
		holder.title = rowView.findViewById(R.id.title);
		holder.publishedAt = rowView.findViewById(R.id.publishedAt);
		holder.description= rowView.findViewById(R.id.description);

		holder.title.setText(items.get(position).getTitle());
		holder.publishedAt.setText(items.get(position).getPublishedAt());
		holder.description.setText(items.get(position).getDescription());

		Picasso.with(context).load(
				items.get(position).getUrlToImage()).into(holder.image);

		rowView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					Intent intent = new Intent(context, Activity_NewsPage.class);
					// The tapped url is written to the adapter-wide clickedUrl field, so each tap
					// overwrites the previous value.
					clickedUrl = items.get(position).getUrl();
					intent.putExtra("url", clickedUrl);
					context.startActivity(intent);
					Log.e("Url: ", "Clicked to go to "
							+ clickedUrl.toString());
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (StackOverflowError e) {
					e.printStackTrace();
				}catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		});

		return rowView;
	}

	public class ViewHolder {

		ImageView image;
		TextView title,publishedAt,description;

	}

	String clickedUrl;

}
