/*
 * Resolves layout ids and view tags to binding classes for this package, and lists two other
 * mappers for everything else. A layout id is first turned into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. Only lms_activity has such a number, so getDataBinder builds an
 * LmsActivityBindingImpl only for that layout and returns null otherwise. getLayoutId and
 * convertBrIdToString work in the other direction, from a root tag or a property id back to a
 * layout id or a name, using the two nested tables.
 */
package ae.gov.belvatro.smartemployee;

import ae.gov.belvatro.smartemployee.databinding.LmsActivityBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * that a layout is not one of this package's.
   */
  private static final int LAYOUT_LMSACTIVITY = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.gov.belvatro.smartemployee.R.layout.lms_activity, LAYOUT_LMSACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the two mappers added below: the base adapters mapper and the
    // library's own mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltato.lmslib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id missing from the table yields 0, skips the tag check and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LMSACTIVITY: {
          // Only the exact string layout/lms_activity_0 is accepted. Any other non-null tag throws
          // IllegalArgumentException instead of binding.
          if ("layout/lms_activity_0".equals(tag)) {
            return new LmsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lms_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The multi-root overload only checks that the first view carries a tag. No layout here has a
    // multi-root case, so even a known id returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag "layout/<name>_0" back to its layout id; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, layout/lms_activity_0 gives R.layout.lms_activity, and any other string gives
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-property id to its name, or null for an id without an entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 38 return the names declared in BR. Any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * The initial capacity of 39 matches the 39 entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "catalog");
      sKeys.put(2, "catalogItem");
      sKeys.put(3, "context");
      sKeys.put(4, "date");
      sKeys.put(5, "employee");
      sKeys.put(6, "entity");
      sKeys.put(7, "event");
      sKeys.put(8, "exam");
      sKeys.put(9, "examDetails");
      sKeys.put(10, "fragment");
      sKeys.put(11, "hideCourseButton");
      sKeys.put(12, "hideIfEmpty");
      sKeys.put(13, "hideSubmitButton");
      sKeys.put(14, "historyItem");
      sKeys.put(15, "label");
      sKeys.put(16, "learner");
      sKeys.put(17, "learnerProfileDetails");
      sKeys.put(18, "learningActivity");
      sKeys.put(19, "learningSummary");
      sKeys.put(20, "lookup");
      sKeys.put(21, "option");
      sKeys.put(22, "overview");
      sKeys.put(23, "pendingAction");
      sKeys.put(24, "point");
      sKeys.put(25, "programCourse");
      sKeys.put(26, "question");
      sKeys.put(27, "request");
      sKeys.put(28, "requestType");
      sKeys.put(29, "scormDetails");
      sKeys.put(30, "session");
      sKeys.put(31, "survey");
      sKeys.put(32, "surveyDetails");
      sKeys.put(33, "teamMember");
      sKeys.put(34, "trainingProvider");
      sKeys.put(35, "unit");
      sKeys.put(36, "value");
      sKeys.put(37, "view");
      sKeys.put(38, "viewModel");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP: it maps the root tag of the single known layout to
     * that layout's resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/lms_activity_0", ae.gov.belvatro.smartemployee.R.layout.lms_activity);
    }

    private InnerLayoutIdLookup() {}
  }
}
