/*
 * Binds the activity_splash layout, whose RelativeLayout root holds eleven buttons, a
 * LinearLayout, a nested RelativeLayout and a TextView. inflate creates the view tree and passes
 * its root to bind. bind looks up all fourteen children by id and returns the binding only when
 * every one is present. Otherwise it throws a NullPointerException naming the first missing child.
 * The layout ids use snake case, such as btn_acceptance_list, while the fields use camel case,
 * such as btnAcceptanceList.
 */
package ru.calvotor.darkstore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.calvotor.darkstore.R;

public final class ActivitySplashBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnAcceptanceList;

  public final Button btnAdminList;

  public final Button btnDelivery;

  public final Button btnDeliveryList;

  public final Button btnDemoUi;

  public final Button btnLogin;

  public final Button btnMain;

  public final Button btnPicking;

  public final Button btnPickingList;

  public final Button btnSupply;

  public final Button btnSupplyList;

  /**
   * Holds the buttons or other views under the debugLayout id; it is exposed so callers can work
   * on it as a single group.
   */
  public final LinearLayout debugLayout;

  /**
   * splashLayout is a child found by id and is separate from the root returned by getRoot,
   * although both are RelativeLayouts.
   */
  public final RelativeLayout splashLayout;

  public final TextView text;

  private ActivitySplashBinding(RelativeLayout rootView, Button btnAcceptanceList,
      Button btnAdminList, Button btnDelivery, Button btnDeliveryList,
      Button btnDemoUi, Button btnLogin, Button btnMain,
      Button btnPicking, Button btnPickingList, Button btnSupply,
      Button btnSupplyList, LinearLayout debugLayout,
      RelativeLayout splashLayout, TextView text) {
    this.rootView = rootView;
    this.btnAcceptanceList = btnAcceptanceList;
    this.btnAdminList = btnAdminList;
    this.btnDelivery = btnDelivery;
    this.btnDeliveryList = btnDeliveryList;
    this.btnDemoUi = btnDemoUi;
    this.btnLogin = btnLogin;
    this.btnMain = btnMain;
    this.btnPicking = btnPicking;
    this.btnPickingList = btnPickingList;
    this.btnSupply = btnSupply;
    this.btnSupplyList = btnSupplyList;
    this.debugLayout = debugLayout;
    this.splashLayout = splashLayout;
    this.text = text;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater, so when attachToParent is true the root is
    // added only once, by addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashBinding bind(View rootView) {
    int id;
    // The fourteen lookups run in declaration order, and the first null breaks to the error path
    // with id still set. For example, if btn_login and text are both absent, the message names
    // btn_login, because it is checked sixth and the search stops there.
    missingId: {
      id = R.id.btn_acceptance_list;
      Button btnAcceptanceList = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptanceList == null) {
        break missingId;
      }

      id = R.id.btn_admin_list;
      Button btnAdminList = ViewBindings.findChildViewById(rootView, id);
      if (btnAdminList == null) {
        break missingId;
      }

      id = R.id.btn_delivery;
      Button btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btn_delivery_list;
      Button btnDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryList == null) {
        break missingId;
      }

      id = R.id.btn_demo_ui;
      Button btnDemoUi = ViewBindings.findChildViewById(rootView, id);
      if (btnDemoUi == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_main;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_picking;
      Button btnPicking = ViewBindings.findChildViewById(rootView, id);
      if (btnPicking == null) {
        break missingId;
      }

      id = R.id.btn_picking_list;
      Button btnPickingList = ViewBindings.findChildViewById(rootView, id);
      if (btnPickingList == null) {
        break missingId;
      }

      id = R.id.btn_supply;
      Button btnSupply = ViewBindings.findChildViewById(rootView, id);
      if (btnSupply == null) {
        break missingId;
      }

      id = R.id.btn_supply_list;
      Button btnSupplyList = ViewBindings.findChildViewById(rootView, id);
      if (btnSupplyList == null) {
        break missingId;
      }

      // The two layouts and the text view are required just like the buttons; a missing
      // debugLayout fails binding even when every button exists.
      id = R.id.debugLayout;
      LinearLayout debugLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.splashLayout;
      RelativeLayout splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrongly typed
      // root fails here with ClassCastException rather than the missing-view message.
      return new ActivitySplashBinding((RelativeLayout) rootView, btnAcceptanceList, btnAdminList,
          btnDelivery, btnDeliveryList, btnDemoUi, btnLogin, btnMain, btnPicking, btnPickingList,
          btnSupply, btnSupplyList, debugLayout, splashLayout, text);
    }
    // getResourceName turns the id of the failed lookup into its full resource name, so the
    // message states which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
