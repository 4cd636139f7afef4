/*
 * Lists Partner logos in a RecyclerView. changeDataSet stores a read-only view of the given list
 * and triggers a full rebind, and each row is a li_partner layout whose PartnerViewHolder loads
 * that partner's image. The list starts empty, so nothing shows before the first changeDataSet.
 */
package com.ixbetro.mblt.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.adapter.viewholder.PartnerViewHolder;
import com.ixbetro.mblt.model.Partner;

import java.util.Collections;
import java.util.List;

public class PartnersAdapter extends RecyclerView.Adapter<PartnerViewHolder> {

    private List<Partner> mPartners = Collections.emptyList();

    public void changeDataSet(@NonNull List<Partner> partners) {
        // The unmodifiable wrapper blocks writes made through this adapter, but it still reflects
        // any later changes the caller makes to the underlying list.
        mPartners = Collections.unmodifiableList(partners);

        notifyDataSetChanged();
    }

    @NonNull
    public Partner getItem(int location) {
        return mPartners.get(location);
    }

    @Override
    public int getItemCount() {
        return mPartners.size();
    }

    @Override
    public void onBindViewHolder(PartnerViewHolder holder, int position) {
        holder.bindView(mPartners.get(position));
    }

    @Override
    public PartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PartnerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.li_partner, parent, false));
    }
}
