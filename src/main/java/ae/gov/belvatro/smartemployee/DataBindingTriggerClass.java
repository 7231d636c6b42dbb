package ae.gov.belvatro.smartemployee;

import androidx.databinding.BindingBuildInfo;

/*
 * Only exists to trigger data binding generation.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
