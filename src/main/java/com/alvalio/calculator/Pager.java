/*
 * Builds the two pages of a ViewPager on demand: instantiateItem inflates a fresh page for the
 * position, adds it to the container and returns the view itself as the page's key, which
 * isViewFromObject matches by identity and destroyItem removes. The round flag is fixed at
 * construction and only affects the keypad page.
 */
package com.alvalio.calculator;

import android.graphics.Point;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The calculator's two pages: 0 the keypad, coloured by Main.ApplySkin, and 1 the skins, checked
 * by Main.UpdateChecked. On a round screen the keypad shows roundFill.
 */
public class Pager extends PagerAdapter
{
  private boolean _isRound;

  public Pager(Point size, boolean isRound)
  {
    _isRound = isRound;
  }

  @Override
  public int getCount()
  {
    return 2;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    LayoutInflater inflater = LayoutInflater.from(container.getContext());
    View page;
    if(position == 0)
    {
      // Passing false leaves attaching to addView below; with true, inflate would return the
      // container instead of the page.
      page = inflater.inflate(R.layout.keypad, container, false);
      if(_isRound)
      {
        page.findViewById(R.id.roundFill).setVisibility(View.VISIBLE);
      }
      Main.ApplySkin(page);
    }
    else
    {
      page = inflater.inflate(R.layout.skins, container, false);
      Main.UpdateChecked(page);
    }
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    container.removeView((View)object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
