/*
 * Display contract that renders a non-null list of Partner objects.
 */
package com.ixbetro.mblt.view;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Partner;

import java.util.List;

public interface PartnersView {
    void showPartnersList(@NonNull List<Partner> partnersList);
}
