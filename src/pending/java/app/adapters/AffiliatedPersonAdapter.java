package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.utils.enums.ASSESSMENT_TYPE;
import com.elsavo.experience.utils.enums.NAVIGATION;
import com.elsavo.sdk.common.models.minors.response.RelationshipTypes;
import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson;
import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import app.global.BaseListAdapter;
import app.ui.binding.AffiliatedPersonItemBinding;
import app.ui.callbacks.PairSelectionListener;
import app.env.switcher.ImageLoadListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists affiliated people with a health assessment icon. The icon and row styling depend on the
 * person's last matching entry in assessmentStatuses and on navigationType.
 */
public final class AffiliatedPersonAdapter extends BaseListAdapter<AffiliatedPerson, AffiliatedPersonItemBinding> {
   public final List<AssessmentStatus> assessmentStatuses;
   public final Context context;
   public final String navigationType;
   public final PairSelectionListener listener;
   public final List<RelationshipTypes> relationshipTypes;

   public AffiliatedPersonAdapter(Context context, PairSelectionListener listener, List<AssessmentStatus> assessmentStatusList, List<RelationshipTypes> relationshipTypeList, String navigationType) {
      super();
      b.q.b.i_2.e(context, "context");
      b.q.b.i_2.e(listener, "listener");
      b.q.b.i_2.e(assessmentStatusList, "assessmentStatusList");
      b.q.b.i_2.e(relationshipTypeList, "relationshipTypeList");
      b.q.b.i_2.e(navigationType, "navigationType");
      this.context = context;
      this.listener = listener;
      this.assessmentStatuses = assessmentStatusList;
      this.relationshipTypes = relationshipTypeList;
      this.navigationType = navigationType;
   }

   @Override
   public int getLayoutId() {
      return R.layout.layout_select_minor_items;
   }

   /**
    * Requires a person with a non-null id. Sends that id with its result form key, which is an
    * empty string when no status matches.
    */
   @Override
   public void onTitleClick(AffiliatedPerson listItem, int position) {
      b.q.b.i_2.e(listItem, "listItem");
      PairSelectionListener listener = this.listener;
      Person person = listItem.getPerson();
      b.q.b.i_2.c(person);
      String personId = person.getId();
      b.q.b.i_2.c(personId);
      Person samePerson = listItem.getPerson();
      b.q.b.i_2.c(samePerson);
      String samePersonId = samePerson.getId();
      b.q.b.i_2.c(samePersonId);
      listener.onPairSelected(personId, this.findResultFormKey(samePersonId));
   }

   @Override
   public void bindItem(AffiliatedPerson listItem, AffiliatedPersonItemBinding dataBinding, int position) {
      b.q.b.i_2.e(listItem, "listItem");
      b.q.b.i_2.e(dataBinding, "dataBinding");
      Person person = listItem.getPerson();
      String fullName;
      // Every row is expected to carry a person. The name falls back to an empty string, but the
      // id lookup below still needs a person.
      if(person == null) {
         fullName = "";
      } else {
         fullName = person.getFullName();
         b.q.b.i_2.c(fullName);
         listItem.getPersonRelationshipTypeId();
      }

      dataBinding.nameText.setText(b.q.b.i_2.k(fullName, ""));
      person = listItem.getPerson();
      b.q.b.i_2.c(person);
      String personId = person.getId();
      b.q.b.i_2.c(personId);
      String resultFormKey = this.findResultFormKey(personId);
      // Only the pass, questions and fail keys set an icon. Any other key, including an empty
      // string, leaves the icon and colours untouched.
      if(b.q.b.i_2.a(resultFormKey, ASSESSMENT_TYPE.pass.name())) {
         ImageView healthIcon = dataBinding.healthIcon;
         b.q.b.i_2.d(healthIcon, "dataBinding.ivHealthAssessment");
         this.setAssessmentIcon(2131230907, healthIcon);
         dataBinding.nameText.setTextColor(this.context.getColor(R.color.primary_font_color));
      } else if(b.q.b.i_2.a(resultFormKey, ASSESSMENT_TYPE.questions.name())) {
         // On the scan screen, questions and fail rows use their own icons and are greyed out with
         // a transparent background. Pass rows always get the primary font colour.
         boolean isScan = b.q.b.i_2.a(this.navigationType, NAVIGATION.SCAN.name());
         int iconId;
         if(isScan) {
            iconId = 2131230908;
         } else {
            iconId = 2131230909;
         }

         ImageView healthIcon = dataBinding.healthIcon;
         b.q.b.i_2.d(healthIcon, "dataBinding.ivHealthAssessment");
         this.setAssessmentIcon(iconId, healthIcon);
         // the scan screen greys out rows that are not cleared
         if(isScan) {
            dataBinding.nameText.setTextColor(this.context.getColor(R.color.disabled_color));
            dataBinding.rowView.setBackgroundColor(this.context.getColor(R.color.transparent));
         }
      } else if(b.q.b.i_2.a(resultFormKey, ASSESSMENT_TYPE.fail.name())) {
         boolean isScan = b.q.b.i_2.a(this.navigationType, NAVIGATION.SCAN.name());
         int iconId;
         if(isScan) {
            iconId = 2131230885;
         } else {
            iconId = 2131230901;
         }

         ImageView healthIcon = dataBinding.healthIcon;
         b.q.b.i_2.d(healthIcon, "dataBinding.ivHealthAssessment");
         this.setAssessmentIcon(iconId, healthIcon);
         if(isScan) {
            dataBinding.nameText.setTextColor(this.context.getColor(R.color.disabled_color));
            dataBinding.rowView.setBackgroundColor(this.context.getColor(R.color.transparent));
         }
      }

   }

   // returns the result form key of the last status matching the person, or "" if none matches
   public final String findResultFormKey(String personId) {
      Iterator<AssessmentStatus> iterator = this.assessmentStatuses.iterator();
      String resultFormKey = "";

      // Scans the whole list, so the last status with the same id wins. For example, pass then
      // fail for one person gives fail.
      while(iterator.hasNext()) {
         AssessmentStatus status = iterator.next();
         if(b.q.b.i_2.a(personId, status.getPersonId())) {
            resultFormKey = status.getResultFormKey();
            b.q.b.i_2.c(resultFormKey);
         }
      }

      return resultFormKey;
   }

   /**
    * Shows the drawable for iconId in imageView. iconId must name a drawable resource resolvable
    * from this adapter's context.
    */
   public final void setAssessmentIcon(int iconId, ImageView imageView) {
      Context context = this.context;
      Drawable drawable = context.getDrawable(iconId);
      b.q.b.i_2.e(context, "context");
      b.q.b.i_2.e(imageView, "imageView");
      g.d.a.f_2 requestManager = g.d.a.b_2.e(context);
      b.q.b.i_2.d(requestManager, "with(context)");
      if((Object)drawable instanceof Bitmap) {
         new g.d.a.e_2<>(requestManager.f0, requestManager, Bitmap.class, requestManager.g0).a(g.d.a.f_2.e0);
      }

      g.d.a.e_2 drawableRequest = requestManager.l();
      drawableRequest.J0 = drawable;
      drawableRequest.N0 = true;
      g.d.a.e_2 request = (g.d.a.e_2)((g.d.a.e_2)drawableRequest.f(g.d.a.j.j.j_2.c)).g(f.b.d.a.a.a(context, R.drawable.no_image_err));
      ImageLoadListener loadListener = new ImageLoadListener(null);
      request.K0 = null;
      ArrayList listeners = new ArrayList<>();
      request.K0 = listeners;
      listeners.add(loadListener);
      ((g.d.a.e_2)request.b()).E(imageView);
   }
}
