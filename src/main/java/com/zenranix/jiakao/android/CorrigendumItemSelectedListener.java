/*
 * Shows the third input row of the owning ReportCorrigendum form only while the spinner's first
 * entry is selected, and hides it for every other entry.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.AdapterView;

class CorrigendumItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ReportCorrigendum reportCorrigendum;

    CorrigendumItemSelectedListener(ReportCorrigendum reportCorrigendum) {
        this.reportCorrigendum = reportCorrigendum;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // GONE hides the row and also frees its space, so the rows below move up. An empty
        // selection leaves the row as it was, because onNothingSelected does nothing.
        if (position == 0) {
            reportCorrigendum.line3Layout.setVisibility(View.VISIBLE);
        } else {
            reportCorrigendum.line3Layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
