package dradetec

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel

@Composable
fun FullScreenZoomableImage(vm: MainScreenViewModel) {
    // Remembered per opening of the overlay, so each image it shows opens unzoomed and centred.
    var scale by remember(vm.isZoomOverlayVisible()) { mutableStateOf(1f) }
    var offset by remember(vm.isZoomOverlayVisible()) { mutableStateOf(Offset.Zero) }

    // The overlay exists only while its visibility flag is set; tapping an ItemImage sets it, and
    // the close button or back press clears it.
    if (vm.isZoomOverlayVisible()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .pointerInput(Unit) {
                    // The stored scale keeps to the rendered bounds, so zooming out shows at once.
                    detectTransformGestures(false) { _, pan, zoom, _ ->
                        scale = (scale * zoom).coerceIn(0.5f, 3f)
                        // Rotation is ignored. Pan adds up with no bounds, so the image can be
                        // dragged fully off screen.
                        offset += pan
                    }
                }
        ) {
            // The model is the image URL that ItemImage stored before opening the overlay.
            SubcomposeAsyncImage(
                model = vm.getZoomImageUrl(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = offset.x,
                        translationY = offset.y
                    )
                    .fillMaxSize(),
                loading = { CircularProgressIndicator() }
            )

            IconButton(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(10.dp)
                    .size(30.dp),
                onClick = { vm.setZoomOverlayVisible(false) }) { FullScreenZoomableImageComposables.zoomableImageBackground(currentComposer, 0) }

            // Back closes the overlay instead of leaving the screen. It is registered only while
            // the overlay is composed.
            BackHandler { vm.setZoomOverlayVisible(false) }
        }
    }
}
