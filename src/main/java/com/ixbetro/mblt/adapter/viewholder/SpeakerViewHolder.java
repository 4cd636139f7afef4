/*
 * Fills one speaker row. bindView loads the photo through Picasso with a GrayscaleTransform into
 * the circular avatar, or makes the avatar invisible when there is no photo URL. It then sets the
 * name and position text and loads the company logo with a placeholder. Views are looked up once
 * in the constructor, and the holder is marked non-recyclable.
 */
package com.ixbetro.mblt.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.model.Speaker;
import com.ixbetro.mblt.utils.GrayscaleTransform;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpeakerViewHolder extends RecyclerView.ViewHolder {
    private CircleImageView mAvatar;
    private TextView mName;
    private TextView mPosition;
    private ImageView mCompanyLogo;

    public SpeakerViewHolder(View itemView) {
        super(itemView);

        mAvatar = (CircleImageView) itemView.findViewById(R.id.civAvatar);
        mName = (TextView) itemView.findViewById(R.id.tvName);
        mPosition = (TextView) itemView.findViewById(R.id.tvPosition);
        mCompanyLogo = (ImageView) itemView.findViewById(R.id.ivCompanyLogo);

        setIsRecyclable(false);
    }

    public void bindView(@NonNull Speaker speaker) {
        String photo = speaker.getPhoto();

        if (!TextUtils.isEmpty(photo)) {
            Picasso.with(itemView.getContext())
                    .load(photo)
                    .transform(new GrayscaleTransform())
                    .into(mAvatar);

            mAvatar.setVisibility(View.VISIBLE);
        } else { // hide avatar container if line don't contain photo url
            // INVISIBLE rather than GONE keeps the avatar's space in the layout.
            mAvatar.setVisibility(View.INVISIBLE);
        }

        mName.setText(speaker.getName());
        mPosition.setText(speaker.getPosition());
        // Unlike the photo, the logo is requested without an emptiness check, and getCompany()
        // must not be null.
        Picasso.with(itemView.getContext())
                .load(speaker.getCompany().getLogo())
                .placeholder(R.drawable.ph_company_logo)
                .into(mCompanyLogo);

        mCompanyLogo.setVisibility(View.VISIBLE);
    }
}
