/*
 * Binds history events into a custom row showing the title, a full localized date and a formatted
 * amount. Rows are reused through convertView, and each field is rewritten on every bind so
 * recycled rows keep no stale text. Incomplete events show an in-progress label instead of the
 * amount.
 */
package com.cytaren.vx.view.util;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytaren.vx.model.dto.HistoryEventDto;
import com.cytaren.vx.model.read.HistoryStatus;
import com.openmobileww.earnback.R;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

public final class HistoryAdapter extends ArrayAdapter<HistoryEventDto> {
  public HistoryAdapter(final Context context, final List<HistoryEventDto> list) {
    // getView never uses the stock layout passed here because it always inflates its own row.
    super(context, android.R.layout.simple_list_item_1, list);
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    View newConvertView = convertView;
    if (newConvertView == null) {
      final LayoutInflater inflater = LayoutInflater.from(getContext());
      // Inflated with a null parent, so layout parameters on the row's root are not applied.
      newConvertView = inflater.inflate(R.layout.user_history_item, null);
    }

    final TextView title = (TextView) newConvertView.findViewById(R.id.history_title);
    final TextView date = (TextView) newConvertView.findViewById(R.id.history_date);
    final TextView amount = (TextView) newConvertView.findViewById(R.id.history_amount);

    final HistoryEventDto item = getItem(position);
    title.setText(item.getEventTitle());
    date.setText(DateFormat.getDateInstance(DateFormat.FULL, getUserLocale()).format(item.getEventDate()));
    amount.setText(MoneyFormatter.formatAmount(item.getEventAmount(), getContext(), true));

    // Runs after the formatted amount is set and overwrites it, so incomplete events never show a
    // number.
    if (HistoryStatus.INCOMPLETE.equals(item.getEventStatus())) {
      amount.setText(getContext().getString(R.string.in_progress));
    }

    return newConvertView;
  }

  private Locale getUserLocale() {
    // From API 24 the first entry of the configured locale list is used; older versions read the
    // single locale field.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        ? getContext().getResources().getConfiguration().getLocales().get(0)
        : getContext().getResources().getConfiguration().locale;
  }
}
