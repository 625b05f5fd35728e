/*
 * Shows a list of AppmallOasApp items. Each row is inflated from app_list_item and shows the app
 * name, plus an icon loaded by Glide when an icon URL is given.
 */
package com.cytaren.vx.view.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytaren.vx.model.read.AppmallOasApp;
import com.openmobileww.earnback.R;

import java.util.List;

public final class OasAppAdapter extends ArrayAdapter<AppmallOasApp> {
    Context context;

    public OasAppAdapter(Context context, List<AppmallOasApp> apps) {
        // The layout passed here is not used for rows, because getView inflates its own layout.
        super(context, android.R.layout.simple_list_item_1, apps);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // A recycled row is reused as it is and only a missing one is inflated. Either way, the
        // name text is overwritten below.
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            v = inflater.inflate(R.layout.app_list_item, null);
        }

        TextView appNameView = (TextView) v.findViewById(R.id.app_name);
        ImageView appIconView = (ImageView) v.findViewById(R.id.app_icon);

        AppmallOasApp item = getItem(position);
        appNameView.setText(item.getAppName());

        // Glide is asked for an icon only when the URL is non-empty, since an empty string has
        // nothing to parse or load.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            com.bumptech.glide.Glide.with(context).load(Uri.parse(item.getIconUrl())).into(appIconView);
        }

        return v;
    }
}
