package com.cytaren.vx.view.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.openmobileww.earnback.R;

import java.util.List;

/**
 * Lists installed apps by package name, with the label and icon the package manager has for each.
 * The previously used package is shown in bold.
 */
public final class AppListAdapter extends ArrayAdapter<String> {

  private final String previousPackage;
  private final LayoutInflater inflater;

  /**
   * A null inflater means the context's own.
   */
  public AppListAdapter(Context context, List<String> packageNames, String previousPackage, LayoutInflater inflater) {
    super(context, android.R.layout.simple_list_item_1, packageNames);
    this.previousPackage = previousPackage;
    this.inflater = inflater != null ? inflater : LayoutInflater.from(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View v = convertView;
    if (v == null) {
      v = inflater.inflate(R.layout.app_list_item, parent, false);
    }

    final TextView appNameView = (TextView) v.findViewById(R.id.app_name);
    final ImageView appIconView = (ImageView) v.findViewById(R.id.app_icon);

    final String packageName = getItem(position);
    final PackageManager packageManager = getContext().getPackageManager();
    try {
      final ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
      appNameView.setText(packageManager.getApplicationLabel(info));
      appIconView.setImageDrawable(packageManager.getApplicationIcon(info));
    } catch (PackageManager.NameNotFoundException e) {
      // uninstalled since the list was made
      appNameView.setText(packageName);
      appIconView.setImageDrawable(null);
    }
    appNameView.setTypeface(null, packageName.equals(previousPackage) ? Typeface.BOLD : Typeface.NORMAL);

    return v;
  }
}
