/*
 * Builds and holds typed references to twelve TextView children of the
 * popup_wise_collect_prescription_ocr layout, whose root is a ScrollView. Both inflate overloads
 * create the view tree and pass its root to bind. bind finds each child by id in a fixed order and
 * constructs an instance only when all twelve are present, so every public field of a returned
 * binding is set. Callers read and write the text views directly; the class keeps no state beyond
 * these references.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class PopupWiseCollectPrescriptionOcrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView diagnosis;

  @NonNull
  public final TextView doctor;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView hospital;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView symptom;

  @NonNull
  public final TextView tel;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private PopupWiseCollectPrescriptionOcrBinding(@NonNull ScrollView rootView,
      @NonNull TextView address, @NonNull TextView date, @NonNull TextView department,
      @NonNull TextView diagnosis, @NonNull TextView doctor, @NonNull TextView gender,
      @NonNull TextView hospital, @NonNull TextView idCard, @NonNull TextView name,
      @NonNull TextView no, @NonNull TextView symptom, @NonNull TextView tel) {
    this.rootView = rootView;
    this.address = address;
    this.date = date;
    this.department = department;
    this.diagnosis = diagnosis;
    this.doctor = doctor;
    this.gender = gender;
    this.hospital = hospital;
    this.idCard = idCard;
    this.name = name;
    this.no = no;
    this.symptom = symptom;
    this.tel = tel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWiseCollectPrescriptionOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to derive the root's layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWiseCollectPrescriptionOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the inflated ScrollView itself rather than parent;
    // parent is still used to build layout parameters.
    View root = inflater.inflate(R.layout.popup_wise_collect_prescription_ocr, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWiseCollectPrescriptionOcrBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so on a break it holds the id that failed; e.g. with
    // address through id_card found but name missing, the message carries the resource name of
    // name.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.diagnosis;
      TextView diagnosis = ViewBindings.findChildViewById(rootView, id);
      if (diagnosis == null) {
        break missingId;
      }

      id = R.id.doctor;
      TextView doctor = ViewBindings.findChildViewById(rootView, id);
      if (doctor == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.hospital;
      TextView hospital = ViewBindings.findChildViewById(rootView, id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.id_card;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.symptom;
      TextView symptom = ViewBindings.findChildViewById(rootView, id);
      if (symptom == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      // The ScrollView cast is reached only after all twelve lookups succeed, so a root of another
      // type fails here with ClassCastException instead of the missing-view message.
      return new PopupWiseCollectPrescriptionOcrBinding((ScrollView) rootView, address, date,
          department, diagnosis, doctor, gender, hospital, idCard, name, no, symptom, tel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
