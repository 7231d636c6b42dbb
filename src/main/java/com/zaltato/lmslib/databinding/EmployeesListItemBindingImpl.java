/*
 * Implements the employee row binding by recording what changed in a dirty-flag word and pushing
 * the employee's avatar URL, full name and job title into the views on rebind. setEmployee and
 * invalidateAll set a flag bit and call requestRebind. executeBindings later snapshots and clears
 * the flags under the object's lock, reads the employee and updates the three views. The
 * constructor maps the views, clears their lookup tags and calls invalidateAll, so the first pass
 * binds even with no employee set. mDirtyFlags is the shared state, and each method here touches
 * it only inside synchronized(this).
 */
package com.zaltato.lmslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.data.models.EmployeeDetails;
import com.zaltato.lmslib.ui.common.BindingAdaptersKt;

public class EmployeesListItemBindingImpl extends EmployeesListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so every view in the binding array
        // comes from a binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public EmployeesListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3: the root, the avatar, the name and the job title, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views in tag-slot order. Slot 0 is the root LinearLayout, slot 1 is the avatar,
     * and slots 2 and 3 are the name and title text views.
     */
    private EmployeesListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // The lookup tags are cleared once the views are held in fields. setRootTag then marks the
        // root view with this binding.
        this.avatarImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues a full first bind so the views are filled even if setEmployee is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in, so a pending 0x1 bit is dropped. 0x2 still
                // matches the 0x3 mask in executeBindings, so all views refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is still owed. This includes the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.employee is the only id handled. Any other id returns false and changes nothing, and
        // a non-EmployeeDetails value for that id fails the cast with ClassCastException.
        if (BR.employee == variableId) {
            setEmployee((EmployeeDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmployee(@Nullable EmployeeDetails Employee) {
        // Nothing is compared with the old value. Setting the same employee again still sets bit
        // 0x1 and triggers a rebind.
        this.mEmployee = Employee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.employee);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Because the flags are read and zeroed together under the lock, a setEmployee
            // arriving mid-bind sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        EmployeeDetails employee = mEmployee;
        String employeeDocumentURL = null;
        String employeeFullName = null;
        String employeeJobTitle = null;

        // Mask 0x3 covers both the employee bit and the invalidateAll bit. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2 is nonzero, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null employee, all three values stay null. That clears both text views
                // and hands a null URL to the avatar loader.
                if (employee != null) {
                    // read employee.documentURL
                    employeeDocumentURL = employee.getDocumentURL();
                    // read employee.fullName
                    employeeFullName = employee.getFullName();
                    // read employee.jobTitle
                    employeeJobTitle = employee.getJobTitle();
                }
        }
        // Uses the same mask as the read step, so views are written only in the pass that just
        // read their values.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar goes through the library's loadAvatarImage adapter with the URL and a
            // null third argument.
            BindingAdaptersKt.loadAvatarImage(this.avatarImage, employeeDocumentURL, null);
            TextViewBindingAdapter.setText(this.mboundView2, employeeFullName);
            TextViewBindingAdapter.setText(this.mboundView3, employeeJobTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employee
        flag 1 (0x2L): null
    flag mapping end*/
}
