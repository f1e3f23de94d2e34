/*
 * Builds data-binding objects for sixteen layouts from their already inflated root views. The
 * static table turns a layout resource id into a case number from 1 to 16. getDataBinder then
 * checks the root view's tag, which names the layout and its resource-folder variant. It walks the
 * view tree with ViewDataBinding.mapBindings and builds the matching binding class from the views
 * it collected. Each built binding is marked fully dirty, has its marker tags cleared, is attached
 * to its root view and invalidated, so its first pass binds every expression. collectDependencies
 * adds the base-adapters mapper, so layouts absent here can still be resolved.
 */
package com.dralenia.zahlenspiel2.lars;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActionButtonBindingImpl;
import app.databinding.ActivityPlayHeaderBinding;
import app.databinding.ActivityPlayHeaderSw600Binding;
import app.databinding.CompactHudBinding;
import app.databinding.DialogFragmentModeBuilderFinishBinding;
import app.databinding.DialogFragmentShopBinding;
import app.databinding.DialogFragmentShopBindingImpl;
import app.databinding.DialogFragmentUndoBinding;
import app.databinding.FragmentLicensesBinding;
import app.databinding.GameGridBinding;
import app.databinding.HelpBinding;
import app.databinding.HelpScreenBinding;
import app.databinding.HintBinding;
import app.databinding.HudBinding;
import app.databinding.KeypadRowBinding;
import app.databinding.PlayBarBinding;
import app.databinding.PlayHeaderBinding;
import app.databinding.ScoreBinding;
import app.databinding.SettingsBinding;
import app.databinding.GameSettingsListener;
import app.databinding.HelpSettingsListener;
import app.databinding.WebBinding;

import com.dralenia.zahlenspiel2.lars.ui.views.DrawableButton;
import com.dralenia.zahlenspiel2.lars.ui.views.PlayGamesLoginButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state of its own. All lookup data lives in the static layoutIds table, so one
 * instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids, and each value picks a case label in getDataBinder.
   * SparseIntArray.get returns 0 for a missing key, so 0 is never used as a value and callers test
   * for a value above 0. The constructor argument 16 only presizes the table to its entry count.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
    // The order of these puts does not matter. Each value must equal the case label that builds
    // that layout's binding: fragment_licenses maps to 12, and case 12 builds a
    // FragmentLicensesBinding.
    layoutIds.put(R.layout.activity_play, 1);
    layoutIds.put(R.layout.activity_play_header, 2);
    layoutIds.put(R.layout.dialog_fragment_boosts, 3);
    layoutIds.put(R.layout.dialog_fragment_choose_color, 4);
    layoutIds.put(R.layout.dialog_fragment_choose_help, 5);
    layoutIds.put(R.layout.dialog_fragment_confirm_check, 6);
    layoutIds.put(R.layout.dialog_fragment_finish, 7);
    layoutIds.put(R.layout.dialog_fragment_level_finish, 8);
    layoutIds.put(R.layout.dialog_fragment_mode_builder_finish, 9);
    layoutIds.put(R.layout.dialog_fragment_shop, 10);
    layoutIds.put(R.layout.dialog_fragment_undo, 11);
    layoutIds.put(R.layout.fragment_licenses, 12);
    layoutIds.put(R.layout.fragment_main_menu, 13);
    layoutIds.put(R.layout.fragment_mode_builder, 14);
    layoutIds.put(R.layout.fragment_settings, 15);
    layoutIds.put(R.layout.fragment_userreport, 16);
  }

  /**
   * Returns a new list on each call, holding one mapper from the data-binding base-adapters
   * library. The framework's merged mapper also consults these dependencies, so a layout id
   * missing from layoutIds may still be resolved there even though this class returns null for it.
   * The capacity of 1 matches the single entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId is not in the table. For a known id, the root view must carry the
   * layout tag written at inflation. A missing tag throws RuntimeException rather than yielding
   * null, and a tag naming another layout or variant throws IllegalArgumentException. A caller
   * that passes a view with the wrong id therefore fails at once instead of getting a miswired
   * binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unknown id reads as 0, skips the whole switch and reaches the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every building case follows one recipe: verify the tag, fill a slot array with
      // mapBindings, construct the binding from chosen slots, set dirtyFlags to -1L, clear tags on
      // the owned views, call setRootTag, then invalidateAll.
      switch(localizedLayoutId) {
        case  1: {
          // The tag combines the resource folder, the layout name and the suffix _0. Only the
          // default layout folder is accepted for activity_play, so a variant in another folder
          // would be rejected here.
          if (!"layout/activity_play_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
          }
          // mapBindings fills a 25-slot array, indices 0 to 24, with slot 0 being the root. Slot
          // numbers are fixed per layout, which is why index 23 can be cast straight to
          // CoordinatorLayout. The includedLayouts table makes slots 20 and 21 arrive as bindings
          // of the included play bars, which is why they are cast to PlayBarBinding rather than
          // View.
          Object[] bindings = ViewDataBinding.mapBindings(view, 25, PlayHeaderBinding.includedLayouts, PlayHeaderBinding.viewsWithIds);
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[23];
          ProgressBar progressBar = (ProgressBar) bindings[24];
          RecyclerView recyclerView = (RecyclerView) bindings[22];
          // The constructor takes slots in its own parameter order, not in slot order: 1, 21, 20,
          // 0, then 11 to 19, then 2 to 10. Swapping two casts of the same type still compiles but
          // wires the wrong views to the fields.
          PlayHeaderBinding binding = new PlayHeaderBinding(null, view, (ConstraintLayout) bindings[1],
              (PlayBarBinding) bindings[21], (PlayBarBinding) bindings[20], (ConstraintLayout) bindings[0],
              (View) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[14],
              (View) bindings[15], (View) bindings[16], (View) bindings[17], (View) bindings[18],
              (View) bindings[19], (View) bindings[2], (View) bindings[3], (View) bindings[4],
              (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8],
              (View) bindings[9], (View) bindings[10]);
          // -1L sets every bit of the 64-bit dirty mask. The first executed binding pass then
          // treats every expression as changed, whichever bits this binding actually uses.
          binding.dirtyFlags = -1L;
          // Clears the marker tag that mapBindings matched on this view, which leaves the view's
          // tag free once the binding holds a direct reference.
          binding.contentLayout.setTag(null);
          // Each included binding is linked to this outer binding through mContainingBinding, so
          // its rebind requests are routed through the outer one. The null checks let construction
          // go on if mapBindings left an include slot empty.
          ViewDataBinding firstPlayBar = binding.bottomHeader;
          if (firstPlayBar != null) {
            firstPlayBar.mContainingBinding = binding;
          }
          ViewDataBinding secondPlayBar = binding.topHeader;
          if (secondPlayBar != null) {
            secondPlayBar.mContainingBinding = binding;
          }
          binding.rootLayout.setTag(null);
          // tag key under which the binding is stored on its root view
          binding.setRootTag(view);
          // Placed last so that the rebind it schedules runs against a binding whose fields, tags,
          // dirty mask and root attachment are all in place.
          binding.invalidateAll();
          return binding;
        }
        case  2: {
          // Two variants share this layout id, and the tag prefix shows which folder the inflater
          // picked. On a device that qualifies for sw600dp, the root tag reads
          // layout-sw600dp/activity_play_header_0 and the Sw600 class is returned; otherwise the
          // plain class is returned. Neither branch calls mapBindings here, because each class is
          // given only the root view.
          if ("layout-sw600dp/activity_play_header_0".equals(tag)) {
            return new ActivityPlayHeaderSw600Binding(view);
          }
          if ("layout/activity_play_header_0".equals(tag)) {
            return new ActivityPlayHeaderBinding(view);
          }
          // Any other tag, such as one from a further qualifier folder, is rejected rather than
          // bound by a class built for a different view tree.
          throw new IllegalArgumentException("The tag for activity_play_header is invalid. Received: " + tag);
        }
        case  3: {
          if (!"layout/dialog_fragment_boosts_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_fragment_boosts is invalid. Received: " + tag);
          }
          // There are 13 slots and no includes table (null). Only slots 0 to 3 end up on the
          // binding: the three DrawableButtons and the root.
          Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, KeypadRowBinding.viewsWithIds);
          AppCompatButton firstPlainButton = (AppCompatButton) bindings[11];
          AppCompatButton secondPlainButton = (AppCompatButton) bindings[10];
          DrawableButton extraBoostButton = (DrawableButton) bindings[7];
          AppCompatButton thirdPlainButton = (AppCompatButton) bindings[9];
          ConstraintLayout boostsLayout = (ConstraintLayout) bindings[8];
          TextView firstLabel = (TextView) bindings[6];
          TextView secondLabel = (TextView) bindings[4];
          Guideline guideline = (Guideline) bindings[12];
          AppCompatImageView icon = (AppCompatImageView) bindings[5];
          // The buttons are passed as slot 3, then 2, then 1, so the view at slot 1 is the third
          // constructor argument.
          KeypadRowBinding binding = new KeypadRowBinding(null, view, (DrawableButton) bindings[3],
              (DrawableButton) bindings[2], (DrawableButton) bindings[1]);
          binding.dirtyFlags = -1L;
          binding.leftButton.setTag(null);
          binding.middleButton.setTag(null);
          binding.rightButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  4: {
          if (!"layout/dialog_fragment_choose_color_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_fragment_choose_color is invalid. Received: " + tag);
          }
          // There are 21 slots. The root in slot 0 is a ScrollView here, unlike the
          // ConstraintLayout roots of the other dialog cases, so the root cast further down must
          // stay ScrollView.
          Object[] bindings = ViewDataBinding.mapBindings(view, 21, null, GameGridBinding.viewsWithIds);
          LinearLayout firstRow = (LinearLayout) bindings[14];
          AppCompatButton extraButton = (AppCompatButton) bindings[20];
          LinearLayout secondRow = (LinearLayout) bindings[16];
          TableLayout colorTable = (TableLayout) bindings[18];
          TextView firstLabel = (TextView) bindings[11];
          RecyclerView colorList = (RecyclerView) bindings[12];
          TextView secondLabel = (TextView) bindings[13];
          TextView thirdLabel = (TextView) bindings[15];
          TextView fourthLabel = (TextView) bindings[19];
          TextView fifthLabel = (TextView) bindings[17];
          AppCompatImageView icon = (AppCompatImageView) bindings[10];
          // The nine buttons go in constructor order 1, 2, 9, 5, 6, 8, 7, 3, 4. The buttonOne to
          // buttonNine fields therefore do not follow slot numbers, so check the constructor
          // before moving any cast.
          GameGridBinding binding = new GameGridBinding(null, view, (AppCompatButton) bindings[1],
              (AppCompatButton) bindings[2], (AppCompatButton) bindings[9], (AppCompatButton) bindings[5],
              (AppCompatButton) bindings[6], (AppCompatButton) bindings[8], (AppCompatButton) bindings[7],
              (AppCompatButton) bindings[3], (AppCompatButton) bindings[4]);
          binding.dirtyFlags = -1L;
          binding.buttonOne.setTag(null);
          binding.buttonTwo.setTag(null);
          binding.buttonThree.setTag(null);
          binding.buttonFour.setTag(null);
          binding.buttonFive.setTag(null);
          binding.buttonSix.setTag(null);
          binding.buttonSeven.setTag(null);
          binding.buttonEight.setTag(null);
          binding.buttonNine.setTag(null);
          ((ScrollView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  5: {
          if (!"layout/dialog_fragment_choose_help_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_fragment_choose_help is invalid. Received: " + tag);
          }
          // There are 8 slots, and only slot 1 becomes a binding field, as actionButton. The root
          // is slot 0.
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, ActionButtonBindingImpl.viewsWithIds);
          AppCompatButton firstPlainButton = (AppCompatButton) bindings[5];
          AppCompatButton secondPlainButton = (AppCompatButton) bindings[6];
          AppCompatButton thirdPlainButton = (AppCompatButton) bindings[7];
          TextView firstLabel = (TextView) bindings[2];
          TextView secondLabel = (TextView) bindings[3];
          AppCompatImageView icon = (AppCompatImageView) bindings[4];
          ActionButtonBindingImpl binding = new ActionButtonBindingImpl(null, view, (AppCompatButton) bindings[1]);
          binding.dirtyFlags = -1L;
          binding.actionButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  6: {
          if (!"layout/dialog_fragment_confirm_check_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_fragment_confirm_check is invalid. Received: " + tag);
          }
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, HelpScreenBinding.viewsWithIds);
          AppCompatButton firstPlainButton = (AppCompatButton) bindings[3];
          AppCompatButton secondPlainButton = (AppCompatButton) bindings[2];
          AppCompatImageView icon = (AppCompatImageView) bindings[1];
          // Only the root view and the literal 0 are passed, so this binding exposes no child
          // views. Only the root's tag is cleared below.
          HelpScreenBinding binding = new HelpScreenBinding(null, view, 0);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  7: {
          if (!"layout/dialog_fragment_finish_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_fragment_finish is invalid. Received: " + tag);
          }
          // Cases 7, 8 and 9 share this seven-slot shape: slot 1 is the one TextView the binding
          // keeps, and slots 5 and 6 hold DrawableButtons. The three cases differ only in tag, id
          // table and binding class.
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, ScoreBinding.viewsWithIds);
          DrawableButton firstActionButton = (DrawableButton) bindings[6];
          DrawableButton secondActionButton = (DrawableButton) bindings[5];
          AppCompatImageView icon = (AppCompatImageView) bindings[4];
          TextView firstLabel = (TextView) bindings[2];
          TextView secondLabel = (TextView) bindings[3];
          ScoreBinding binding = new ScoreBinding(null, view, (TextView) bindings[1]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.counterLabel.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  8: {
          if (!"layout/dialog_fragment_level_finish_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_fragment_level_finish is invalid. Received: " + tag);
          }
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, HintBinding.viewsWithIds);
          DrawableButton firstActionButton = (DrawableButton) bindings[6];
          DrawableButton secondActionButton = (DrawableButton) bindings[5];
          AppCompatImageView icon = (AppCompatImageView) bindings[4];
          TextView firstLabel = (TextView) bindings[2];
          TextView secondLabel = (TextView) bindings[3];
          // Same shape as case 7. The kept TextView from slot 1 is exposed as textLabel, and its
          // tag is cleared just after construction.
          HintBinding binding = new HintBinding(null, view, (TextView) bindings[1]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textLabel.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  9: {
          if (!"layout/dialog_fragment_mode_builder_finish_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_fragment_mode_builder_finish is invalid. Received: " + tag);
          }
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, DialogFragmentModeBuilderFinishBinding.viewsWithIds);
          DrawableButton firstActionButton = (DrawableButton) bindings[6];
          DrawableButton secondActionButton = (DrawableButton) bindings[5];
          AppCompatImageView icon = (AppCompatImageView) bindings[4];
          TextView firstLabel = (TextView) bindings[2];
          TextView secondLabel = (TextView) bindings[3];
          // Same shape again, with slot 1 kept as scoreLabel.
          DialogFragmentModeBuilderFinishBinding binding =
              new DialogFragmentModeBuilderFinishBinding(null, view, (TextView) bindings[1]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.scoreLabel.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  10: {
          if (!"layout/dialog_fragment_shop_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_fragment_shop is invalid. Received: " + tag);
          }
          // There are 13 slots; the labels, icon and guideline in slots 5 to 12 stay outside the
          // binding.
          Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, DialogFragmentShopBinding.viewsWithIds);
          Guideline guideline = (Guideline) bindings[12];
          AppCompatImageView icon = (AppCompatImageView) bindings[8];
          TextView firstLabel = (TextView) bindings[11];
          TextView secondLabel = (TextView) bindings[10];
          TextView thirdLabel = (TextView) bindings[9];
          TextView fourthLabel = (TextView) bindings[5];
          TextView fifthLabel = (TextView) bindings[7];
          TextView sixthLabel = (TextView) bindings[6];
          // The variable is declared as DialogFragmentShopBinding but holds the Impl subclass. The
          // four DrawableButtons go in order 1, 4, 3, 2.
          DialogFragmentShopBinding binding = new DialogFragmentShopBindingImpl(null, view, (DrawableButton) bindings[1],
              (DrawableButton) bindings[4], (DrawableButton) bindings[3], (DrawableButton) bindings[2]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Each button's marker tag is cleared so its tag is free after binding.
          binding.firstButton.setTag(null);
          binding.secondButton.setTag(null);
          binding.thirdButton.setTag(null);
          binding.fourthButton.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  11: {
          if (!"layout/dialog_fragment_undo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_fragment_undo is invalid. Received: " + tag);
          }
          // There are 6 slots, and only the DrawableButton in slot 1 is kept, as undoButton.
          Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, DialogFragmentUndoBinding.viewsWithIds);
          Guideline guideline = (Guideline) bindings[5];
          AppCompatImageView icon = (AppCompatImageView) bindings[2];
          AppCompatButton firstPlainButton = (AppCompatButton) bindings[4];
          AppCompatButton secondPlainButton = (AppCompatButton) bindings[3];
          DialogFragmentUndoBinding binding = new DialogFragmentUndoBinding(null, view, (DrawableButton) bindings[1]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.undoButton.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  12: {
          if (!"layout/fragment_licenses_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_licenses is invalid. Received: " + tag);
          }
          // There are two slots: the LinearLayout root in 0 and the WebView in 1, which is the
          // only child the binding keeps.
          Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, FragmentLicensesBinding.viewsWithIds);
          FragmentLicensesBinding binding = new FragmentLicensesBinding(null, view, (WebView) bindings[1]);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  13: {
          // Unlike case 2, the plain tag is tested first. The order does not change the outcome,
          // because each tag string can match one branch only; the sw600dp variant yields
          // CompactHudBinding.
          if ("layout/fragment_main_menu_0".equals(tag)) {
            return new HudBinding(view);
          }
          if ("layout-sw600dp/fragment_main_menu_0".equals(tag)) {
            return new CompactHudBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
        }
        case  14: {
          if (!"layout/fragment_mode_builder_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_mode_builder is invalid. Received: " + tag);
          }
          // The 32 slots, indices 0 to 31, come from HelpBinding.viewIds. Only the root ScrollView
          // in slot 0 and the TextView in slot 1 reach the binding.
          Object[] bindings = ViewDataBinding.mapBindings(view, 32, null, HelpBinding.viewIds);
          ToggleButton firstToggle = (ToggleButton) bindings[27];
          ToggleButton secondToggle = (ToggleButton) bindings[17];
          ToggleButton thirdToggle = (ToggleButton) bindings[18];
          ToggleButton fourthToggle = (ToggleButton) bindings[28];
          ToggleButton fifthToggle = (ToggleButton) bindings[29];
          ToggleButton sixthToggle = (ToggleButton) bindings[26];
          ToggleButton seventhToggle = (ToggleButton) bindings[6];
          ToggleButton eighthToggle = (ToggleButton) bindings[7];
          ToggleButton ninthToggle = (ToggleButton) bindings[8];
          AppCompatButton plainButton = (AppCompatButton) bindings[31];
          ToggleButton tenthToggle = (ToggleButton) bindings[21];
          LinearLayout firstRow = (LinearLayout) bindings[25];
          DrawableButton firstDrawableButton = (DrawableButton) bindings[15];
          EditText editText = (EditText) bindings[12];
          DrawableButton secondDrawableButton = (DrawableButton) bindings[20];
          DrawableButton thirdDrawableButton = (DrawableButton) bindings[4];
          TableLayout table = (TableLayout) bindings[13];
          DrawableButton fourthDrawableButton = (DrawableButton) bindings[30];
          RadioGroup firstGroup = (RadioGroup) bindings[16];
          RadioGroup secondGroup = (RadioGroup) bindings[5];
          LinearLayout secondRow = (LinearLayout) bindings[9];
          SeekBar firstSeekBar = (SeekBar) bindings[22];
          SeekBar secondSeekBar = (SeekBar) bindings[11];
          DrawableButton fifthDrawableButton = (DrawableButton) bindings[24];
          TextView firstLabel = (TextView) bindings[14];
          TextView secondLabel = (TextView) bindings[2];
          TextView thirdLabel = (TextView) bindings[19];
          TextView fourthLabel = (TextView) bindings[3];
          TextView fifthLabel = (TextView) bindings[10];
          TextView sixthLabel = (TextView) bindings[23];
          // Slot 0 is the root, passed as a ScrollView; its tag and the title's tag are cleared
          // next.
          HelpBinding binding = new HelpBinding(null, view, (ScrollView) bindings[0], (TextView) bindings[1]);
          binding.dirtyFlags = -1L;
          binding.scrollView.setTag(null);
          binding.titleText.setTag(null);
          // tag key under which the binding is stored on its root view
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  15: {
          if (!"layout/fragment_settings_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          // The 34 slots run from 0 to 33, with the ProgressBar in the last one, 33. Slots 1 to 9
          // hold the nine SwitchCompats the binding keeps.
          Object[] bindings = ViewDataBinding.mapBindings(view, 34, null, SettingsBinding.viewIds);
          AppCompatImageView firstIcon = (AppCompatImageView) bindings[22];
          AppCompatImageView secondIcon = (AppCompatImageView) bindings[24];
          ProgressBar progressBar = (ProgressBar) bindings[33];
          PlayGamesLoginButton firstLoginButton = (PlayGamesLoginButton) bindings[11];
          AppCompatButton firstButton = (AppCompatButton) bindings[13];
          AppCompatButton secondButton = (AppCompatButton) bindings[12];
          AppCompatButton thirdButton = (AppCompatButton) bindings[31];
          PlayGamesLoginButton secondLoginButton = (PlayGamesLoginButton) bindings[10];
          AppCompatButton fourthButton = (AppCompatButton) bindings[25];
          AppCompatButton fifthButton = (AppCompatButton) bindings[27];
          AppCompatButton sixthButton = (AppCompatButton) bindings[26];
          AppCompatButton seventhButton = (AppCompatButton) bindings[32];
          AppCompatButton eighthButton = (AppCompatButton) bindings[28];
          AppCompatButton ninthButton = (AppCompatButton) bindings[30];
          AppCompatButton tenthButton = (AppCompatButton) bindings[29];
          TextView firstLabel = (TextView) bindings[14];
          TextView secondLabel = (TextView) bindings[18];
          TextView thirdLabel = (TextView) bindings[17];
          TextView fourthLabel = (TextView) bindings[16];
          TextView fifthLabel = (TextView) bindings[19];
          TextView sixthLabel = (TextView) bindings[15];
          TextView seventhLabel = (TextView) bindings[20];
          TextView eighthLabel = (TextView) bindings[21];
          TextView ninthLabel = (TextView) bindings[23];
          // The switches are passed in slot order 4, 6, 9, 3, 7, 5, 2, 8, 1. The tag-clearing
          // lines below reach them through field names, so the constructor decides which slot each
          // name refers to.
          SettingsBinding binding = new SettingsBinding(null, view, (ScrollView) bindings[0],
              (SwitchCompat) bindings[4], (SwitchCompat) bindings[6], (SwitchCompat) bindings[9],
              (SwitchCompat) bindings[3], (SwitchCompat) bindings[7], (SwitchCompat) bindings[5],
              (SwitchCompat) bindings[2], (SwitchCompat) bindings[8], (SwitchCompat) bindings[1]);
          // Two listener classes each serve several switches, told apart only by the second
          // argument: HelpSettingsListener takes 0 to 4 and GameSettingsListener takes 0 to 3,
          // with no number repeated within a class. Each listener is given the binding itself.
          // They are assigned before the dirty mask is set and before invalidateAll, so the first
          // binding pass already finds them.
          binding.bottomButtonsListener = new HelpSettingsListener(binding, 0);
          binding.confirmCheckListener = new GameSettingsListener(binding, 0);
          binding.disableHelpListener = new HelpSettingsListener(binding, 1);
          binding.fullscreenListener = new GameSettingsListener(binding, 1);
          binding.helpAfterClickListener = new HelpSettingsListener(binding, 2);
          binding.highlightNeighborsListener = new GameSettingsListener(binding, 2);
          binding.jumpToHelpListener = new HelpSettingsListener(binding, 3);
          binding.levelQuickModeListener = new GameSettingsListener(binding, 3);
          binding.showStickyListener = new HelpSettingsListener(binding, 4);
          // The dirty mask is set after the listener fields, and the tags of the root and all nine
          // switches are cleared before the binding is attached to the view.
          binding.dirtyFlags = -1L;
          binding.scrollView.setTag(null);
          binding.bottomButtonsSwitch.setTag(null);
          binding.confirmCheckSwitch.setTag(null);
          binding.disableHelpSwitch.setTag(null);
          binding.fullscreenSwitch.setTag(null);
          binding.helpAfterClickSwitch.setTag(null);
          binding.highlightNeighborsSwitch.setTag(null);
          binding.jumpToHelpSwitch.setTag(null);
          binding.levelQuickModeSwitch.setTag(null);
          binding.showStickySwitch.setTag(null);
          // tag key under which the binding is stored on its root view
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  16: {
          if (!"layout/fragment_userreport_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_userreport is invalid. Received: " + tag);
          }
          // Same two-slot shape as case 12, with a LinearLayout root and a kept WebView, but built
          // from WebBinding.viewIds into WebBinding.
          Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, WebBinding.viewIds);
          WebBinding binding = new WebBinding(null, view, (WebView) bindings[1]);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      }
    }
    // Every case label either returns or throws, so this line is reached only when the id maps to
    // 0 or to a value with no case.
    return null;
  }

  /**
   * This is the overload for layouts whose inflation yields several root views. An empty array
   * gives null. For a known id it insists that the first view carries a tag and throws when it
   * does not, but it builds no binding: every path that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // Checked before views[0] is read, which would otherwise throw ArrayIndexOutOfBoundsException
    // on an empty array.
    if (views.length == 0) {
      return null;
    }
    final int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null whether or not the id is known, as long as the tag check passed.
    return null;
  }
}
