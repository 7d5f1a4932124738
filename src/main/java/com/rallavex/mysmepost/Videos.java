/*
 * Holds one video's id, title, description and thumbnail; all four are final, set only by the
 * constructor and returned as given, nulls included.
 */
package com.rallavex.mysmepost;

/**
 * One video of a list, as the search filters them.
 */
public class Videos {
    private final String videoId;
    private final String title;
    private final String description;
    private final String thumbnail;

    public Videos(String videoId, String title, String description, String thumbnail) {
        this.videoId = videoId;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
