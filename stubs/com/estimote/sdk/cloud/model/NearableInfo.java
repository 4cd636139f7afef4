// Stand-in for the beacon SDK's NearableInfo (the SDK's own class can't be had here): the cloud's
// record of a sticker beacon. The callers only name the type, so it holds no fields.
package com.estimote.sdk.cloud.model;

public final class NearableInfo {
}
