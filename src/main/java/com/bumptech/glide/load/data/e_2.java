package com.bumptech.glide.load.data;

/** A fetcher of a content URI's data. */
public interface e_2 {
}
