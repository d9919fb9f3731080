/*
 * Opens CarSerialActivity_ for a series tapped in the fragment's pinned-header list.
 * Section-header taps do nothing; a child tap looks up its SerialEntity through the fragment's
 * current adapter and passes it as the "serial" extra.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.wuhan.widget.HeaderAwareItemClickListener;
import cn.callalin.bitauto.data.SerialEntity;

class SerialItemClickListener extends HeaderAwareItemClickListener
{

  final BrandListFragment brandFragment;

  SerialItemClickListener(BrandListFragment brandFragment)
  {
    this.brandFragment = brandFragment;
  }

  /**
   * Taps on section headers are ignored on purpose by this empty body.
   */
  @Override
  public void onSectionItemClick(AdapterView<?> parent, View view, int position, long id) {
  }

  @Override
  public void onChildItemClick(AdapterView<?> parent, View view, int section, int id, long position)
  {
    // Here section picks the group and id picks the row within it, using whichever adapter the
    // last successful load installed.
    SerialEntity serial = this.brandFragment.factoryAdapter.getSerial(section, id);
    Intent intent = new Intent(this.brandFragment.getActivity(), CarSerialActivity_.class);
    // The putExtra overload chosen means SerialEntity is Serializable or Parcelable, so the
    // activity can read it back under "serial".
    intent.putExtra("serial", serial);
    this.brandFragment.startActivity(intent);
  }
}
