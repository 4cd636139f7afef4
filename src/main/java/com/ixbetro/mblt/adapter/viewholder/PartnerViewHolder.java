/*
 * Holds the single logo ImageView of a partner row. On bindView it asks Picasso to load the
 * Partner's image into that view, showing the ph_company_logo drawable until the image arrives.
 */
package com.ixbetro.mblt.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.model.Partner;

public class PartnerViewHolder extends RecyclerView.ViewHolder {
    private ImageView mPartnerLogo;

    public PartnerViewHolder(View itemView) {
        super(itemView);

        mPartnerLogo = (ImageView) itemView.findViewById(R.id.ivPartnerLogo);
    }

    /**
     * Bind data to the view
     *
     * @param partner object with bind data
     */
    public void bindView(@NonNull Partner partner) {
        // The view lookup happens once in the constructor, so binding only starts an image load
        // into the cached ImageView.
        Picasso.with(itemView.getContext())
                .load(partner.getImage())
                .placeholder(R.drawable.ph_company_logo)
                .into(mPartnerLogo);
    }
}
