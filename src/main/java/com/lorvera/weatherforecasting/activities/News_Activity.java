/*
 * Fetches the news JSON when created; onResponse maps each entry of the answer's articles array to
 * a NewsItem and gives the list to a NewsAdapter. Passing this twice works because, through
 * BaseActivity, the activity is both the NetworkListener and the Volley error listener.
 */
package com.lorvera.weatherforecasting.activities;

import android.os.Bundle;
import android.widget.ListView;

import com.lorvera.weatherforecasting.R;
import com.lorvera.weatherforecasting.network.NetworkRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Asks the news address and lists the answer's articles.
 */
public class News_Activity extends BaseActivity {

    private ListView newsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        newsList = findViewById(R.id.news_list);
        // The request is asynchronous, so newsList must already be found here for onResponse to
        // use.
        new NetworkRequest(this, this).get(AppConstants.newsUrl);
    }

    @Override
    public void onResponse(NetworkRequest request, String response) {
        ArrayList<NewsItem> items = new ArrayList<>();
        try {
            JSONArray articles = new JSONObject(response).getJSONArray("articles");
            for (int i = 0; i < articles.length(); i++) {
                JSONObject article = articles.getJSONObject(i);
                NewsItem item = new NewsItem();
                item.setTitle(text(article, "title"));
                item.setDescription(text(article, "description"));
                item.setUrl(text(article, "url"));
                item.setUrlToImage(text(article, "urlToImage"));
                item.setPublishedAt(text(article, "publishedAt"));
                item.setAuthor(text(article, "author"));
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is set even after a parse error: items read before the error stay, and an
        // answer without articles gives an empty list rather than no adapter.
        newsList.setAdapter(new NewsAdapter(this, items));
    }

    /** A missing or null field stays null. */
    private static String text(JSONObject article, String name) {
        // optString alone would give an empty string for a missing field and the text null for a
        // JSON null.
        return article.isNull(name) ? null : article.optString(name);
    }
}
