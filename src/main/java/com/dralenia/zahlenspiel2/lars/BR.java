/*
 * Integer ids linking observable properties to binding variables; each binding compares the id
 * passed to notifyPropertyChanged against these constants.
 */
package com.dralenia.zahlenspiel2.lars;

/**
 * Property and variable ids of the data-bound layouts. notifyPropertyChanged(id) on a view model
 * reaches each binding that watches it, and the binding's onFieldChange(localFieldId, id, model) maps the id to
 * the views to refresh. The values are the ones the bindings and models already use.
 */
public class BR {
  /**
   * Id 0 is the one notifyChange sends, which makes a binding refresh every property of the model.
   */
  public static final int _all = 0;

  public static final int background = 2;

  public static final int blocked = 3;

  public static final int buttonsAtBottom = 4;

  public static final int coins = 5;

  public static final int confirmCheck = 6;

  public static final int crossedBackground = 7;

  public static final int crossedNumber = 8;

  public static final int currentCoins = 9;

  public static final int disableHelp = 10;

  /**
   * The ids skip some numbers, for example 11 between disableHelp and fullscreen, so a gap does
   * not imply a neighbouring constant.
   */
  public static final int fullscreen = 12;

  public static final int helpAfterClick = 13;

  public static final int help = 14;

  public static final int hidden = 15;

  public static final int highlightNeighbors = 16;

  public static final int jumpToHelp = 17;

  public static final int level = 18;

  public static final int levelQuickMode = 19;

  public static final int headerModel = 21;

  public static final int helpViewModel = 22;

  public static final int neighbors = 23;

  /**
   * Because gameStorage shares this value, a change notified with 24 reaches bindings that watch
   * either variable.
   */
  public static final int viewModel = 24;

  /**
   * The news button's variable; the same id as viewModel.
   */
  public static final int gameStorage = 24;

  /**
   * Values must stay equal to the ids the bindings and models compare against; changing one here
   * alone breaks the refresh of that property.
   */
  public static final int builtMode = 25;

  public static final int newsUpdate = 31;

  public static final int showSticky = 33;
}
