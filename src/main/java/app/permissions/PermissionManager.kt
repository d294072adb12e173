/*
 * Checks which names of the requested group are still missing and answers at once when none are.
 * Otherwise it adds a short-lived PermissionFragment that launches the system request for just the
 * missing names. The fragment calls back with the system's answers, which Request merges with the
 * already granted names into one flag per name. That map is then reduced to a single flag or to
 * one flag per group. The activity is held weakly, so a request made after it is gone does nothing
 * and its callback is never called.
 */
package app.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * Asks for runtime permissions on behalf of an activity. Permissions that are already granted are
 * answered at once; the others are asked for through a headless fragment added to the activity,
 * and the answer comes back when the user has decided.
 */
class PermissionManager private constructor(activity: FragmentActivity) {

    private val activityReference = WeakReference(activity)

    companion object {
        private const val FRAGMENT_TAG = "app.permissions.PermissionManager"

        @JvmStatic
        fun from(activity: FragmentActivity): PermissionManager = PermissionManager(activity)
    }

    fun request(permission: Permission): Request = Request(permission)

    inner class Request internal constructor(private val permission: Permission) {

        /** One answer: whether every permission of the group was granted. */
        fun checkPermission(callback: (Boolean) -> Unit) {
            ask { results -> callback(results.values.all { it }) }
        }

        /** One answer per permission group of the requested permissions (all must be granted). */
        fun checkDetailedPermission(callback: (Map<Permission, Boolean>) -> Unit) {
            ask { results ->
                val byGroup = LinkedHashMap<Permission, Boolean>()
                results.forEach { (name, granted) ->
                    val group = Permission.from(name)
                    // A group starts as granted and is ANDed with each of its names, so two names
                    // in one group with one denied give false for that group.
                    byGroup[group] = (byGroup[group] ?: true) && granted
                }
                callback(byGroup)
            }
        }

        private fun ask(onResult: (Map<String, Boolean>) -> Unit) {
            val activity = activityReference.get() ?: return
            val names = permission.permissions.toList()
            val missing = names.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                onResult(names.associateWith { true })
                return
            }
            val fragment = PermissionFragment()
            // Names not asked for were already granted; an asked name that is missing from the
            // answer map counts as denied.
            fragment.request(missing.toTypedArray()) { answers ->
                onResult(names.associateWith { answers[it] ?: !missing.contains(it) })
            }
            // Allowing state loss lets the request start even after the activity has saved its
            // state; the launch itself happens in the fragment's onCreate.
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Launches the system's permission request once it is created and removes itself when the
     * answer is in.
     */
    class PermissionFragment : Fragment() {

        private var permissions: Array<String> = emptyArray()
        private var onAnswer: ((Map<String, Boolean>) -> Unit)? = null

        /**
         * Registered in a field initializer because registerForActivityResult must be called
         * before the fragment is created.
         */
        private val launcher: ActivityResultLauncher<Array<String>> =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { answers ->
                onAnswer?.invoke(answers)
                // Cleared so that the callback runs only once for this fragment.
                onAnswer = null
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }

        internal fun request(permissions: Array<String>, onAnswer: (Map<String, Boolean>) -> Unit) {
            this.permissions = permissions
            this.onAnswer = onAnswer
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (onAnswer == null) {
                // Recreated by the system without a pending request: nothing to ask.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            launcher.launch(permissions)
        }
    }
}
