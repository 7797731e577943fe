package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Whether the notification permission is to be granted by the user: from API 33 (TIRAMISU), while
 * POST_NOTIFICATIONS is not yet granted. Below that the permission is granted at install.
 */
fun isNotificationPermissionGranted(context: Context): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
