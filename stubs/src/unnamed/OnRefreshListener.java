// Stand-in for SmartRefreshLayout (not served): the refresh listener under its other name.
package unnamed;

public interface OnRefreshListener extends RefreshListener {
}
