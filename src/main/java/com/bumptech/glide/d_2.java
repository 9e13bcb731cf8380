package com.bumptech.glide;

import ad.UiiMngr;

/** Holds the UII manager; GreedyGameAds.initWith sets it. */
public final class d_2 {
    public static UiiMngr a;
}
