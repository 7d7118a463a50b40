/*
 * Binds affiliated people to rows that show a name and a health-assessment icon, and reports a
 * tapped row's person id together with that person's result key. The result key comes from
 * findResultFormKey, which scans the status list given to the constructor. bindItem compares the
 * key with the pass, questions and fail names to choose an icon, and on the SCAN navigation type
 * it also greys out questions and fail rows. setAssessmentIcon loads the chosen drawable through
 * Glide with a fallback error image. The constructor stores the caller's lists without copying
 * them, so later changes to those lists are seen on the next bind or click.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import kotlin.jvm.internal.Intrinsics;

public final class AffiliatedPersonAdapter extends BaseListAdapter<AffiliatedPerson, AffiliatedPersonItemBinding> {
   /**
    * findResultFormKey searches these statuses in order, and when a person has several entries the
    * last one wins.
    */
   public final List<AssessmentStatus> assessmentStatuses;
   public final Context context;
   /**
    * Compared with NAVIGATION.SCAN's name to choose between the two icon sets and to decide
    * whether a row is greyed out.
    */
   public final String navigationType;
   public final PairSelectionListener listener;
   public final List<RelationshipTypes> relationshipTypes;

   /**
    * Each argument is null-checked, and any null argument throws before a field is set.
    */
   public AffiliatedPersonAdapter(Context context, PairSelectionListener listener, List<AssessmentStatus> assessmentStatusList, List<RelationshipTypes> relationshipTypeList, String navigationType) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(assessmentStatusList, "assessmentStatusList");
      Intrinsics.checkNotNullParameter(relationshipTypeList, "relationshipTypeList");
      Intrinsics.checkNotNullParameter(navigationType, "navigationType");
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

   @Override
   public void onTitleClick(AffiliatedPerson listItem, int position) {
      Intrinsics.checkNotNullParameter(listItem, "listItem");
      PairSelectionListener listener = this.listener;
      Person person = listItem.getPerson();
      Intrinsics.checkNotNull(person);
      String personId = person.getId();
      Intrinsics.checkNotNull(personId);
      Person samePerson = listItem.getPerson();
      Intrinsics.checkNotNull(samePerson);
      String samePersonId = samePerson.getId();
      Intrinsics.checkNotNull(samePersonId);
      listener.onPairSelected(personId, this.findResultFormKey(samePersonId));
   }

   @Override
   public void bindItem(AffiliatedPerson listItem, AffiliatedPersonItemBinding dataBinding, int position) {
      Intrinsics.checkNotNullParameter(listItem, "listItem");
      Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
      Person person = listItem.getPerson();
      String fullName;
      // A missing person gives an empty name at this point, but the non-null check below still
      // throws for that item, so each bound item must carry a person with an id.
      if(person == null) {
         fullName = "";
      } else {
         fullName = person.getFullName();
         Intrinsics.checkNotNull(fullName);
         listItem.getPersonRelationshipTypeId();
      }

      dataBinding.nameText.setText(Intrinsics.stringPlus(fullName, ""));
      person = listItem.getPerson();
      Intrinsics.checkNotNull(person);
      String personId = person.getId();
      Intrinsics.checkNotNull(personId);
      // When no status matches, the key is "" and none of the three branches below runs, so this
      // bind sets no icon or colour for the row.
      String resultFormKey = this.findResultFormKey(personId);
      // Pass rows get their icon and the normal font colour on every navigation type and are never
      // greyed out.
      if(Intrinsics.areEqual(resultFormKey, ASSESSMENT_TYPE.pass.name())) {
         ImageView healthIcon = dataBinding.healthIcon;
         Intrinsics.checkNotNullExpressionValue(healthIcon, "dataBinding.ivHealthAssessment");
         this.setAssessmentIcon(2131230907, healthIcon);
         dataBinding.nameText.setTextColor(this.context.getColor(R.color.primary_font_color));
      } else if(Intrinsics.areEqual(resultFormKey, ASSESSMENT_TYPE.questions.name())) {
         // SCAN navigation picks the first drawable and also greys the row; any other navigation
         // type picks the second drawable and leaves the colours as they are.
         boolean isScan = Intrinsics.areEqual(this.navigationType, NAVIGATION.SCAN.name());
         int iconId;
         if(isScan) {
            iconId = 2131230908;
         } else {
            iconId = 2131230909;
         }

         ImageView healthIcon = dataBinding.healthIcon;
         Intrinsics.checkNotNullExpressionValue(healthIcon, "dataBinding.ivHealthAssessment");
         this.setAssessmentIcon(iconId, healthIcon);
         // the scan screen greys out rows that are not cleared
         if(isScan) {
            dataBinding.nameText.setTextColor(this.context.getColor(R.color.disabled_color));
            dataBinding.rowView.setBackgroundColor(this.context.getColor(R.color.transparent));
         }
      } else if(Intrinsics.areEqual(resultFormKey, ASSESSMENT_TYPE.fail.name())) {
         // The same SCAN rule as the questions branch applies, with a different pair of drawables.
         boolean isScan = Intrinsics.areEqual(this.navigationType, NAVIGATION.SCAN.name());
         int iconId;
         if(isScan) {
            iconId = 2131230885;
         } else {
            iconId = 2131230901;
         }

         ImageView healthIcon = dataBinding.healthIcon;
         Intrinsics.checkNotNullExpressionValue(healthIcon, "dataBinding.ivHealthAssessment");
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

      while(iterator.hasNext()) {
         AssessmentStatus status = iterator.next();
         // For statuses [A→pass, B→fail, A→questions] and id A, the loop keeps going after the
         // first match and returns "questions". A matching entry whose result key is null throws.
         if(Intrinsics.areEqual(personId, status.getPersonId())) {
            resultFormKey = status.getResultFormKey();
            Intrinsics.checkNotNull(resultFormKey);
         }
      }

      return resultFormKey;
   }

   /**
    * Resolves the drawable from the adapter's context and passes that Drawable object to Glide, so
    * no network fetch is involved. Each call creates a new ImageLoadListener.
    */
   public final void setAssessmentIcon(int iconId, ImageView imageView) {
      Context context = this.context;
      Drawable drawable = context.getDrawable(iconId);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      RequestManager requestManager = Glide.with(context);
      Intrinsics.checkNotNullExpressionValue(requestManager, "with(context)");
      if((Object)drawable instanceof Bitmap) {
         requestManager.asBitmap();
      }

      RequestBuilder drawableRequest = requestManager.load((Object) drawable);
      // DATA disk caching is applied, and no_image_err is shown in the view if the load fails.
      RequestBuilder request = (RequestBuilder)((RequestBuilder)drawableRequest.diskCacheStrategy(DiskCacheStrategy.DATA)).error(AppCompatResources.getDrawable(context, R.drawable.no_image_err));
      ImageLoadListener loadListener = new ImageLoadListener(null);
      request.listener(loadListener);
      ((RequestBuilder)request.centerCrop()).into(imageView);
   }
}
