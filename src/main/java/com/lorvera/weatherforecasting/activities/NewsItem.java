/*
 * Data holder for one news entry. Its public fields hold the publication time, link, title, image
 * link, author and description, and NewsAdapter reads them through the getters to fill a row.
 */
package com.lorvera.weatherforecasting.activities;

public class NewsItem {

    public String publishedAt;
    public String url;
    public String title;
    public String urlToImage;
    public String author;
    public String description;

    public String getDescription() { return description;}

    public void setDescription(String description) { this.description = description;}

    public String getUrl() {

        return this.url;

    }

    public void setUrl(String url) {

        this.url = url;

    }

    public String getUrlToImage() {

        return this.urlToImage;

    }

    public void setUrlToImage(String urlToImage) {

        this.urlToImage = urlToImage;

    }

    public String getPublishedAt() {

        return this.publishedAt;

    }

    public void setPublishedAt(String publishedAt) {

        this.publishedAt = publishedAt;

    }

    public String getTitle() {

        return this.title;

    }

    /**
     * Author has a setter but no getter, so NewsAdapter never displays it.
     */
    public void setAuthor(String author) {

        this.author = author;

    }

    public void setTitle(String title) {

        this.title = title;

    }

    }
