package com.bumptech.glide.load.data;

/** A fetcher of the data behind a model. */
public interface e_2 {
}
