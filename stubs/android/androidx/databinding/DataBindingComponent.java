// Stand-in for androidx.databinding.DataBindingComponent of the androidx.databinding runtime (which no
// registry here serves). The real build generates this interface with one getter per instance
// binding adapter; this app's adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
