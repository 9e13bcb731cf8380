/*
 * Declares an empty final type with no fields or behaviour.
 */
package com.vallabex.android.data;

public final class ReferralHistoryData {
}
